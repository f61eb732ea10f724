/*
 * Checks RippleUtils. Ripple colours take the pressed colours with their alpha doubled, clamped at
 * 255. A null colour list becomes transparent. A state counts as a ripple state only when it is
 * enabled and also pressed or hovered.
 */
package ui.ripple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RippleUtilsTest {
    @Test
    public void rippleColoursDoubleTheAlphaOfThePressedColours() {
        ColorStateList input = new ColorStateList(
                new int[][]{RippleUtils.selectedPressedState, RippleUtils.pressedState, new int[0]},
                new int[]{Color.argb(100, 255, 0, 0), Color.argb(200, 0, 0, 255), Color.argb(10, 0, 255, 0)});
        ColorStateList ripple = RippleUtils.createRippleColorStateList(input);
        // The selected-pressed colour at alpha 100 comes back under the selected state with alpha
        // 200.
        assertEquals(Color.argb(200, 255, 0, 0), ripple.getColorForState(RippleUtils.selectedState, 0));
        // The pressed colour at alpha 200 would double to 400, so it is clamped to 255 in the
        // default state.
        assertEquals(Color.argb(255, 0, 0, 255), ripple.getColorForState(new int[0], 0));
        // A null list yields colour 0.
        assertEquals(0, RippleUtils.getColorWithRippleAlpha(null, RippleUtils.pressedState));
    }

    @Test
    public void sanitisingKeepsAListAndMakesNullTransparent() {
        ColorStateList list = ColorStateList.valueOf(Color.RED);
        // A non-null list is returned as the same instance, not a copy.
        assertSame(list, RippleUtils.sanitizeRippleColor(list));
        assertEquals(0, RippleUtils.sanitizeRippleColor(null).getDefaultColor());
    }

    @Test
    public void aRippleNeedsEnabledAndAnInteractiveState() {
        int enabled = android.R.attr.state_enabled;
        assertTrue(RippleUtils.isRippleStateEnabled(new int[]{android.R.attr.state_pressed, enabled}));
        assertTrue(RippleUtils.isRippleStateEnabled(new int[]{enabled, android.R.attr.state_hovered}));
        // Enabled alone is not enough. A pressed or hovered state must also be present.
        assertFalse(RippleUtils.isRippleStateEnabled(new int[]{enabled}));
        assertFalse(RippleUtils.isRippleStateEnabled(new int[]{android.R.attr.state_focused}));
    }
}
