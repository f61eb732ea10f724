/*
 * Serves as a holder of three mutable Object slots whose meaning depends on kind, which each
 * constructor or factory sets. The static factories look up required children by id, throw
 * NullPointerException naming the first one missing, and build view holders with kinds 7, 3, 1 and
 * 6. The three-argument constructor also uses kind 1, holding a Cancellable and two ListenerRefs
 * that reset releases. Kind 9 parses a Data Matrix bit matrix: the constructor strips region
 * borders into primaryView, then readModule and readCodewordBits read bits from it and mark each
 * read position in secondaryView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.decoder.Version;

import java.util.ArrayList;

import listeners.ListenerRef;
import software.quadelin.mobilewallet.seedphrase.testnet.R;
import task.Cancellable;
import util.ViewLookup;

public final class ToolbarBinding {
    public final int kind;
    public Object secondaryView;
    public Object primaryView;
    public Object tertiaryView;

    public ToolbarBinding(Cancellable primaryView, ListenerRef secondaryView, final ListenerRef tertiaryView) {
        // bindToolbar stores kind 1 as well, so kind alone does not tell this Cancellable holder
        // from a toolbar holder; reset needs this one.
        this.kind = 1;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    public ToolbarBinding() {
        // Kind 8 starts with three separate, empty lists.
        this.kind = 8;
        this.primaryView = new ArrayList();
        this.secondaryView = new ArrayList();
        this.tertiaryView = new ArrayList();
    }

    // Copies the data regions of the symbol into one matrix, leaving out the border around each region.
    public ToolbarBinding(BitMatrix bitMatrix) throws FormatException {
        // Throws FormatException unless the height is even and between 8 and 144 and the width is
        // even. The version chosen for that size must then have row and column counts equal to the
        // matrix's own.
        this.kind = 9;
        int height = bitMatrix.getHeight();
        if(height >= 8 && height <= 144) {
            if((height & 1) == 0) {
                int width = bitMatrix.getWidth();
                if((width & 1) != 0) {
                    throw FormatException.getFormatInstance();
                }
                // The single-element loop runs once; if the version's sizes do not match, control
                // falls through to the FormatException below.
                for(Version version : new Version[]{Version.getVersionForDimensions(height, bitMatrix.getWidth())}) {
                    int symbolRows = version.getSymbolSizeRows();
                    if(symbolRows == height) {
                        int symbolColumns = version.getSymbolSizeColumns();
                        if(symbolColumns == width) {
                            this.tertiaryView = version;
                            if(bitMatrix.getHeight() != symbolRows) {
                                throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
                            }
                            int regionRows = version.getDataRegionSizeRows();
                            int regionColumns = version.getDataRegionSizeColumns();
                            // Each data region has a one-module border on every side, so a region
                            // of regionRows data rows takes regionRows + 2 symbol rows, and
                            // integer division still yields the region count. For a 32-row symbol
                            // with 14-row regions, 32 / 14 = 2 regions, and the result has 28
                            // rows.
                            int regionsPerColumn = symbolRows / regionRows;
                            int regionsPerRow = symbolColumns / regionColumns;
                            BitMatrix dimension = new BitMatrix(regionsPerRow * regionColumns, regionsPerColumn * regionRows);
                            for(int regionRow = 0; regionRow < regionsPerColumn; regionRow++) {
                                int rowOffset = regionRow * regionRows;
                                for(int regionColumn = 0; regionColumn < regionsPerRow; regionColumn++) {
                                    int columnOffset = regionColumn * regionColumns;
                                    for(int row = 0; row < regionRows; row++) {
                                        // Skips the top border of this region and of each region
                                        // above it. For example, with 14-row regions, regionRow 1
                                        // and row 0 read symbol row (14 + 2) * 1 + 1 = 17 and
                                        // write row 14.
                                        int readRow = (regionRows + 2) * regionRow + 1 + row;
                                        int writeRow = rowOffset + row;
                                        for(int column = 0; column < regionColumns; column++) {
                                            // Columns use the same offset to skip left borders;
                                            // only set bits are copied, because the new matrix
                                            // starts all clear.
                                            if(bitMatrix.get((regionColumns + 2) * regionColumn + 1 + column, readRow)) {
                                                dimension.set(columnOffset + column, writeRow);
                                            }
                                        }
                                    }
                                }
                            }
                            this.primaryView = dimension;
                            // secondaryView starts empty at the same size as primaryView, and
                            // readModule sets a bit in it for each position it reads.
                            this.secondaryView = new BitMatrix(dimension.getWidth(), dimension.getHeight());
                            return;
                        }
                    }
                }
                throw FormatException.getFormatInstance();
            }
        }
        throw FormatException.getFormatInstance();
    }

    public static ToolbarBinding bindTransactionSubmitted(View rootView) {
        // id2 tracks the view currently being looked up, so the exception reports the first
        // required view that is missing.
        int id2 = R.id.transaction_submitted_divider;
        View divider = ViewLookup.findChildById(rootView, R.id.transaction_submitted_divider);
        if(divider != null) {
            id2 = R.id.transaction_submitted_id;
            TextView button = (TextView)ViewLookup.findChildById(rootView, R.id.transaction_submitted_id);
            if(button != null) {
                // rootView must be a LinearLayout; it is stored as kind 7, with the divider as
                // secondaryView and the id text as tertiaryView.
                return new ToolbarBinding(((LinearLayout)rootView), divider, button, 7);
            }
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id2));
    }

    public static ToolbarBinding inflateHeader(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so root is the layout's own top view; it must be a
        // ConstraintLayout and serves as both primaryView and tertiaryView.
        View root = inflater.inflate(R.layout.item_header, parent, false);
        TextView header = (TextView)ViewLookup.findChildById(root, R.id.header_textview);
        if(header != null) {
            ConstraintLayout layout = (ConstraintLayout)root;
            return new ToolbarBinding(layout, header, layout, 3);
        }

        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.header_textview));
    }

    public RelativeLayout getRelativeRoot() {
        // Both branches cast the same way, so kind has no effect; the cast fits kind 6 from
        // bindProgressBar, whose root is a RelativeLayout.
        switch(kind) {
            case 2: 
                return (RelativeLayout) primaryView;
            default: 
                return (RelativeLayout) primaryView;
        }
    }

    public ConstraintLayout getConstraintRoot() {
        // The cast is the same for every kind; it fits kind 3 from inflateHeader.
        switch(kind) {
            case 2: 
                return (ConstraintLayout) primaryView;
            default: 
                return (ConstraintLayout) primaryView;
        }
    }

    public ToolbarBinding(final ViewGroup primaryView, final Object secondaryView, final View tertiaryView, final int kind) {
        this.kind = kind;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    public static ToolbarBinding bindToolbar(View view) {
        int id = R.id.toolbar;
        Toolbar toolbar = (Toolbar)ViewLookup.findChildById(view, R.id.toolbar);
        if(toolbar != null) {
            id = R.id.toolbar_title;
            TextView title = (TextView)ViewLookup.findChildById(view, R.id.toolbar_title);
            if(title != null) {
                // view must itself be the AppBarLayout; the toolbar and its title are stored as
                // the secondary and tertiary slots.
                ToolbarBinding binding = new ToolbarBinding((AppBarLayout)view, toolbar, title, 1);
                return binding;
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static ToolbarBinding bindProgressBar(View rootView) {
        RelativeLayout viewById = (RelativeLayout)ViewLookup.findChildById(rootView, R.id.progress_bar);
        if(viewById == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
        }

        RelativeLayout rootLayout = (RelativeLayout)rootView;
        // The root is passed both as the primary ViewGroup and as the tertiary View.
        return new ToolbarBinding(rootLayout, viewById, rootLayout, 6);
    }

    /**
     * Valid only for the three-argument kind 1 holder: it cancels the task first, then drops both
     * listener references from this object.
     */
    public void reset() {
        ((Cancellable)this.primaryView).cancel();
        this.secondaryView = null;
        this.tertiaryView = null;
    }

    // Reads one module, wrapping negative coordinates around the symbol, and marks it as read.
    public boolean readModule(int rawxLeft, int yUp, final int w, final int h) {
        int y;
        int x = rawxLeft;
        // A negative first coordinate wraps by w and shifts the second by 4 - ((w + 4) & 7). For
        // example, with w = 12, 16 & 7 = 0, so -1 becomes 11 and the second coordinate gains 4.
        if(rawxLeft < 0) {
            x = rawxLeft + w;
            y = yUp + (4 - ((w + 4) & 7));
        }
        else {
            y = yUp;
        }

        // The second coordinate wraps by h in the same way and shifts the first; this runs after
        // the first check, so both wraps may apply.
        if(y < 0) {
            y += h;
            x += 4 - ((h + 4) & 7);
        }

        ((BitMatrix)this.secondaryView).set(y, x);
        // y is passed as BitMatrix's column argument and x as its row; primaryView and
        // secondaryView must be the kind 9 matrices.
        return ((BitMatrix)this.primaryView).get(y, x);
    }

    /**
     * Builds one 8-bit value from eight modules around (x, y), two at x - 2, three at x - 1 and
     * three at x, with the first read as the most significant bit. If only the first and last
     * modules are set, the result is 128 + 1 = 129; results range from 0 to 255.
     */
    public int readCodewordBits(int x, int y, final int w, final int h) {
        // Shifting the first bit here, and each later result before its add, leaves the first bit
        // at position 7 after all eight reads.
        int highBit = ((this.readModule(x - 2, y - 2, w, h)?1:0) << 1);
        if(this.readModule(x - 2, y - 1, w, h)) {
            ++highBit;
        }
        highBit <<= 1;
        if(this.readModule(x - 1, y - 2, w, h)) {
            ++highBit;
        }
        highBit <<= 1;
        if(this.readModule(x - 1, y - 1, w, h)) {
            ++highBit;
        }
        highBit <<= 1;
        if(this.readModule(x - 1, y, w, h)) {
            ++highBit;
        }
        highBit <<= 1;
        if(this.readModule(x, y - 2, w, h)) {
            ++highBit;
        }
        highBit <<= 1;
        if(this.readModule(x, y - 1, w, h)) {
            ++highBit;
        }
        highBit <<= 1;
        if(this.readModule(x, y, w, h)) {
            ++highBit;
        }

        return highBit;
    }
}
