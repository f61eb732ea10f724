/*
 * Runs the emoji text helpers under Robolectric against EmojiCompat in three states: absent,
 * configured but never loaded, and loaded. The tests reach into helperInternal and its gate's
 * delegate to see which filters and transformation methods get added or removed. The @After hook
 * clears EmojiCompat so no state leaks from one test into the next.
 */
package app.emoji;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiHelpersTest {
    private final InputFilter other = new InputFilter.LengthFilter(10);

    /**
     * Configured, with metadata that never finishes loading.
     */
    private static void configure() {
        // The loader never calls its callback, so the load state stays pending.
        EmojiCompat.init(new EmojiCompat.Config(callback -> { }) { });
    }

    @After
    public void unconfigure() {
        EmojiCompat.reset((EmojiCompat) null);
    }

    @Test
    public void withoutEmojiCompatEverythingPassesThrough() {
        // Cleared at the start too, so this test sees no EmojiCompat whatever ran before it.
        EmojiCompat.reset((EmojiCompat) null);
        TextView textView = new TextView(RuntimeEnvironment.getApplication());
        TextViewEmojiHelper helper = new TextViewEmojiHelper(textView);
        InputFilter[] filters = {other};
        // Without EmojiCompat the very same array comes back, not a copy.
        assertSame(filters, helper.helperInternal.getFilters(filters));
        helper.helperInternal.setEnabled(false);
        helper.helperInternal.setAllCaps(true);
        // Neither setEnabled nor setAllCaps installs a transformation method here.
        assertNull(textView.getTransformationMethod());
        // The delegate ends up disabled.
        assertEquals(false, ((TextViewEmojiHelper.TextViewHelperGate) helper.helperInternal).delegate.enabled);
    }

    @Test
    public void withEmojiCompatTheFilterAndTransformationComeAndGo() {
        configure();
        TextView textView = new TextView(RuntimeEnvironment.getApplication());
        // This transformation is set before the helper exists, so enabling has to wrap it.
        textView.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        TextViewEmojiHelper helper = new TextViewEmojiHelper(textView);
        InputFilter emojiFilter = ((TextViewEmojiHelper.TextViewHelperGate) helper.helperInternal).delegate.emojiFilter;

        InputFilter[] added = helper.helperInternal.getFilters(new InputFilter[]{other});
        // The emoji filter goes after the existing filters.
        assertArrayEquals(new InputFilter[]{other, emojiFilter}, added);
        // An array that already holds the filter is returned as it is, so the filter is never
        // added twice.
        assertSame(added, helper.helperInternal.getFilters(added));
        helper.helperInternal.setEnabled(true);
        EmojiTransformationMethod wrapped = (EmojiTransformationMethod) textView.getTransformationMethod();
        // The wrapper keeps the original method so it can be handed back on disable.
        assertSame(SingleLineTransformationMethod.getInstance(), wrapped.original);
        // Until the metadata has loaded, text is left as it is.
        assertEquals("a :) b", wrapped.getTransformation("a :) b", textView).toString());
        // A null result from an InputFilter means the source is kept unchanged.
        assertNull(emojiFilter.filter("x", 0, 1, null, 0, 0));

        helper.helperInternal.setEnabled(false);
        assertSame(SingleLineTransformationMethod.getInstance(), textView.getTransformationMethod());
        // Removal goes by filter type, so a new EmojiInputFilter instance is stripped too, and the
        // other filter keeps its place.
        assertArrayEquals(new InputFilter[]{other}, helper.helperInternal.getFilters(new InputFilter[]{new EmojiInputFilter(textView), other}));

        textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        helper.helperInternal.setEnabled(true);
        // A password transformation is left unwrapped.
        assertSame(PasswordTransformationMethod.getInstance(), textView.getTransformationMethod());
    }

    @Test
    public void onceLoadedTheFilterReplacesOnlyTheInsertedRange() {
        // The loader reports success at once, with metadata built from the default typeface.
        EmojiCompat.init(new EmojiCompat.Config(callback -> callback.onLoaded(MetadataRepo.create(Typeface.DEFAULT))) { });
        assertEquals(EmojiCompat.LOAD_STATE_SUCCEEDED, EmojiCompat.get().getLoadState());
        TextView textView = new TextView(RuntimeEnvironment.getApplication());
        new TextViewEmojiHelper(textView).helperInternal.setEnabled(true);
        // append inserts only characters 2 to 4, and the text must come out as exactly "cd".
        textView.append("abcdef", 2, 4);
        assertEquals("cd", textView.getText().toString());
    }

    @Test
    public void editTextsGetTheWatcherAndOneSharedFactory() {
        EditText first = new EditText(RuntimeEnvironment.getApplication());
        EditText second = new EditText(RuntimeEnvironment.getApplication());
        EditTextEmojiHelper helper = new EditTextEmojiHelper(first);
        EmojiEditableFactory factory = EmojiEditableFactory.instance;
        new EditTextEmojiHelper(second);
        // The second helper reuses the factory instead of making a new one.
        assertSame(factory, EmojiEditableFactory.instance);
        // The watcher belongs to the EditText it was made for.
        assertSame(first, helper.helperInternal.textWatcher.editText);
        first.setText("plain");
        first.append(" text");
        assertEquals("plain text", first.getText().toString());
        // The shared factory keeps the characters it is given.
        assertTrue(factory.newEditable("abc").toString().equals("abc"));
    }
}
