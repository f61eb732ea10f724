/*
 * Inflates the app's real layouts under Robolectric and checks the binding classes. Each bind must
 * find its views, report the first missing one by its full resource name, and fill the kind and
 * view fields for its layout. ToolbarBinding's other constructors are also checked: reset
 * behaviour, copying the data regions out of a Data Matrix symbol, and reading codewords from
 * them.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import listeners.ListenerRef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import software.quadelin.mobilewallet.seedphrase.testnet.R;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * The app theme is applied so that layouts and theme attributes resolve as they do in the app.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void bindsATransactionRowAndNamesTheFirstMissingView() {
        View row = inflater.inflate(R.layout.item_transaction, null);
        // bind takes the inflated root view and looks up each required child by id.
        TransactionItemBinding binding = TransactionItemBinding.bind(row);
        assertSame(row, binding.root);
        // The root doubles as the content layout.
        assertSame(row, binding.contentLayout);
        assertEquals(R.id.memo_textview, binding.memoText.getId());
        assertNotNull(binding.alertIcon.getDrawable());

        // The header layout lacks the row's views, so binding it must fail.
        NullPointerException error = assertThrows(NullPointerException.class, () -> TransactionItemBinding.bind(inflater.inflate(R.layout.item_header, null)));
        // The message names the first missing id as package:id/name.
        assertEquals("Missing required view with ID: software.quadelin.mobilewallet.seedphrase.testnet:id/alert_imageview", error.getMessage());
    }

    @Test
    public void toolbarBindingBindsItsLayouts() {
        ToolbarBinding header = ToolbarBinding.inflateHeader(inflater, new FrameLayout(context));
        // Each factory method sets its own kind: 3 for the header, 6 for progress and 7 for
        // submitted.
        assertEquals(3, header.kind);
        assertEquals(R.id.header_textview, ((TextView) header.secondaryView).getId());
        // The header's primary view is also its ConstraintLayout root.
        assertSame(header.primaryView, header.getConstraintRoot());

        View progress = inflater.inflate(R.layout.layout_progress, null);
        ToolbarBinding progressBinding = ToolbarBinding.bindProgressBar(progress);
        assertEquals(6, progressBinding.kind);
        assertSame(progress, progressBinding.getRelativeRoot());
        assertEquals(R.id.progress_bar, ((RelativeLayout) progressBinding.secondaryView).getId());

        ToolbarBinding submitted = ToolbarBinding.bindTransactionSubmitted(inflater.inflate(R.layout.layout_transaction_submitted, null));
        assertEquals(7, submitted.kind);
        assertEquals(R.id.transaction_submitted_id, ((TextView) submitted.tertiaryView).getId());

        ToolbarBinding toolbar = ToolbarBinding.bindToolbar(inflater.inflate(R.layout.toolbar, null));
        assertTrue(toolbar.secondaryView instanceof Toolbar);
        // The progress bar view cannot stand in for its layout: it has no child with that id, and
        // the error names the id.
        NullPointerException error = assertThrows(NullPointerException.class, () -> ToolbarBinding.bindProgressBar(progress.findViewById(R.id.progress_bar)));
        assertTrue(error.getMessage().endsWith("id/progress_bar"));
    }

    @Test
    public void resetCancelsAndDropsTheListenerRefs() {
        AtomicBoolean cancelled = new AtomicBoolean();
        // Takes a Cancellable and two listener refs; reset must cancel the first and clear the
        // fields that hold the others.
        ToolbarBinding binding = new ToolbarBinding(() -> cancelled.set(true), new ListenerRef(), new ListenerRef());
        binding.reset();
        assertTrue(cancelled.get());
        assertNull(binding.secondaryView);
        assertNull(binding.tertiaryView);
        ToolbarBinding lists = new ToolbarBinding();
        // The no-argument constructor gives kind 8, an empty list as primaryView, and a different
        // object as secondaryView.
        assertEquals(8, lists.kind);
        assertTrue(((List<?>) lists.primaryView).isEmpty());
        assertNotSame(lists.primaryView, lists.secondaryView);
    }

    /**
     * A local version, because assertNotSame is not imported here.
     */
    private static void assertNotSame(Object a, Object b) {
        assertTrue(a != b);
    }

    @Test
    public void copiesTheDataRegionsOfADataMatrixSymbolWithoutTheirBorders() throws Exception {
        // 12 x 12 is version 2: one 10 x 10 data region inside a one-module border.
        BitMatrix symbol = new BitMatrix(12, 12);
        // Module (1, 1) is the first data module, data (0, 0).
        symbol.set(1, 1);
        // (10, 10) is the last data module, data (9, 9).
        symbol.set(10, 10);
        // This module and (11, 5) lie on the border and must not be copied.
        symbol.set(0, 0);
        symbol.set(11, 5);
        ToolbarBinding binding = new ToolbarBinding(symbol);
        BitMatrix data = (BitMatrix) binding.primaryView;
        assertEquals(10, data.getWidth());
        assertEquals(10, data.getHeight());
        assertTrue(data.get(0, 0));
        assertTrue(data.get(9, 9));
        int setBits = 0;
        for (int y = 0; y < 10; y++) {
            for (int x = 0; x < 10; x++) {
                setBits += data.get(x, y) ? 1 : 0;
            }
        }
        // Only the two data modules survive; the border modules are dropped.
        assertEquals(2, setBits);

        // Sizes that match no symbol version are rejected: 13 x 12, 6 x 6 and 14 x 12.
        assertThrows(FormatException.class, () -> new ToolbarBinding(new BitMatrix(13, 12)));
        assertThrows(FormatException.class, () -> new ToolbarBinding(new BitMatrix(6, 6)));
        assertThrows(FormatException.class, () -> new ToolbarBinding(new BitMatrix(14, 12)));
    }

    @Test
    public void readsEightModulesIntoACodewordAndMarksThemRead() throws Exception {
        BitMatrix symbol = new BitMatrix(12, 12);
        // Data modules (row, column) 2,2 and 4,4 become bit 0 and bit 7 of the codeword at (4, 4).
        symbol.set(5, 5);
        // Symbol module (3, 3) is data module (2, 2), one in from the border.
        symbol.set(3, 3);
        ToolbarBinding binding = new ToolbarBinding(symbol);
        // Bits 7 and 0 set give 0b10000001, which is 129.
        assertEquals(0b10000001, binding.readCodewordBits(4, 4, 10, 10));
        // secondaryView marks every module read so far.
        BitMatrix read = (BitMatrix) binding.secondaryView;
        assertTrue(read.get(4, 4));
        assertTrue(read.get(2, 2));
        // Data (0, 0) is not part of this codeword, so it stays unmarked.
        assertTrue(!read.get(0, 0));
        // A negative row wraps around to the bottom of the symbol.
        ((BitMatrix) binding.primaryView).set(4, 9);
        // Row -1 with column 6 lands on data column 4, row 9, the module just set.
        assertTrue(binding.readModule(-1, 6, 10, 10));
    }

    @Test
    public void readsTheCalendarStylesFromTheTheme() {
        // Reads the calendar styles through the themed context.
        CalendarLayoutBinding binding = new CalendarLayoutBinding(context);
        // Kind 4 marks a calendar binding.
        assertEquals(4, binding.kind);
        for (Object style : new Object[]{binding.primaryView, binding.stateView, binding.secondaryView, binding.tertiaryView,
                binding.leadingView, binding.containerView, binding.contentView}) {
            // Every style field must resolve from the theme.
            assertNotNull(style);
        }
        assertNotEquals(binding.primaryView, binding.secondaryView);
        // The divider paint's colour comes from the theme, so it must not be 0.
        assertNotEquals(0, ((Paint) binding.dividerPaint).getColor());
    }
}
