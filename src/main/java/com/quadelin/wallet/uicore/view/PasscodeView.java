/*
 * An empty LinearLayout subclass with the constructor that layouts call; it adds no children or
 * behavior.
 */
package com.quadelin.wallet.uicore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The passcode entry of the passcode setup screen.
 */
public class PasscodeView extends LinearLayout {
    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
