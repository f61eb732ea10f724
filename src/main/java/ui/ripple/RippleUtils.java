/*
 * Derives ripple colors from a color state list. It builds a two-state list with doubled alpha for
 * selected and other touches, and replaces null input with a transparent list. It also reports
 * whether a view's state set should show a ripple.
 */
package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public final class RippleUtils {
    public static final int[] enabledPressedState = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final int[] pressedState = {android.R.attr.state_pressed};
    public static final int[] selectedPressedState = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] selectedState = {android.R.attr.state_selected};
    public static final String TAG = RippleUtils.class.getSimpleName();

    public static ColorStateList createRippleColorStateList(ColorStateList colorStateList) {
        // ColorStateList uses the first spec that matches, so the selected entry must come before
        // StateSet.NOTHING, which matches any state.
        int[][] states = new int[2][];
        int[] colors = new int[2];
        states[0] = selectedState;
        colors[0] = getColorWithRippleAlpha(colorStateList, selectedPressedState);
        states[1] = StateSet.NOTHING;
        colors[1] = getColorWithRippleAlpha(colorStateList, pressedState);
        return new ColorStateList(states, colors);
    }

    public static int getColorWithRippleAlpha(ColorStateList colorStateList, int[] state) {
        int color;
        if (colorStateList != null) {
            color = colorStateList.getColorForState(state, colorStateList.getDefaultColor());
        } else {
            color = 0;
        }
        // Alpha is doubled and capped at 255: alpha 64 becomes 128, and alpha 200 becomes 255. A
        // null list gives color 0, which stays fully transparent.
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }

    public static ColorStateList sanitizeRippleColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            // On API 27 and below, a transparent default paired with a visible pressed color logs
            // a warning. The list is returned unchanged either way.
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(enabledPressedState, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
            return colorStateList;
        }
        // A null list becomes a fully transparent list instead of staying null.
        return ColorStateList.valueOf(0);
    }

    public static boolean isRippleStateEnabled(int[] stateSet) {
        boolean interactive = false;
        boolean enabled = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                interactive = true;
            }
        }
        // True only when enabled is present together with at least one of focused, pressed or
        // hovered; an empty array gives false.
        return enabled && interactive;
    }
}
