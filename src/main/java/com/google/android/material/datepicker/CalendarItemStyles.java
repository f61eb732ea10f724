/*
 * Lives in material's datepicker package so it can call CalendarItemStyle.create, which is
 * package-private.
 */
package com.google.android.material.datepicker;

import android.content.Context;

/**
 * Opens material's package-private CalendarItemStyle.create to the app's calendar binding.
 */
public final class CalendarItemStyles {
    private CalendarItemStyles() {
    }

    public static Object create(Context context, int styleResId) {
        // The return type is Object, so callers outside the package do not need to see
        // CalendarItemStyle.
        return CalendarItemStyle.create(context, styleResId);
    }
}
