/*
 * A LinearLayout with only the inflation constructor. It keeps no selection here and adds no
 * children.
 */
package com.quadelin.wallet.uicore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of segments, one selected.
 */
public class SegmentedControlView extends LinearLayout {
    public SegmentedControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
