/*
 * A plain View with the constructor that layout inflation needs; it adds no drawing of its own.
 */
package com.quadelin.wallet.uicore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress line.
 */
public class ProgressLine extends View {
    public ProgressLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
