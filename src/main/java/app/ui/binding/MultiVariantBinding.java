/*
 * Holds the views of several layouts in shared fields. The variant number is either fixed by a
 * constructor (3 or 2) or passed in by the caller through the two general constructors. The root
 * getters cast root to the layout type a variant is expected to have. Nothing checks that a
 * caller-supplied variant matches the root that was passed.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import state.ViewStateHolder;

public final class MultiVariantBinding {
    // Identifies which layout filled the shared fields below.
    public final int variant;
    public final android.view.ViewGroup root;
    public final android.view.View bottomContainer;
    public final android.view.View headerContainer;
    /**
     * Object because it holds a ViewGroup, a Space or a ViewStateHolder.
     */
    public final Object middleContainer;
    public final android.view.View messageText;
    /**
     * Object because variant 3 stores a nested ListLayoutBinding here instead of a TextView.
     */
    public final Object titleText;

    /**
     * Stores whatever variant the caller gives. Any ViewGroup root is accepted, so the getters
     * below may fail at the cast.
     */
    public MultiVariantBinding(ViewGroup root, View bottomContainer, View headerContainer, ViewGroup middleContainer, TextView messageText, TextView titleText, int variant) {
        this.variant = variant;
        this.root = root;
        this.bottomContainer = bottomContainer;
        this.headerContainer = headerContainer;
        this.middleContainer = middleContainer;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    /**
     * Both branches cast root to LinearLayout. This fits the variant 3 constructor, which takes a
     * LinearLayout root; a CoordinatorLayout root throws ClassCastException.
     */
    public final LinearLayout getLinearRoot() {
        switch (variant) {
            case 3:
                return (LinearLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

    /**
     * It succeeds only when root really is a CoordinatorLayout, as the constructors with a
     * CoordinatorLayout root provide. The variant number itself is not checked.
     */
    public final CoordinatorLayout getCoordinatorRoot() {
        switch (variant) {
            case 0:
                return (CoordinatorLayout) root;
            case 1:
                return (CoordinatorLayout) root;
            default:
                return (CoordinatorLayout) root;
        }
    }

    /**
     * Variant 3: messageText and headerContainer are Buttons, titleText is a ListLayoutBinding,
     * and middleContainer is a Space.
     */
    public MultiVariantBinding(LinearLayout root, LinearLayout bottomContainer, Button messageText, ListLayoutBinding titleText, Button headerContainer, Space middleContainer) {
        this.variant = 3;
        this.root = root;
        this.bottomContainer = bottomContainer;
        this.messageText = messageText;
        this.titleText = titleText;
        this.headerContainer = headerContainer;
        this.middleContainer = middleContainer;
    }

    /**
     * The caller picks the variant. bottomContainer is another CoordinatorLayout and
     * middleContainer a ViewStateHolder.
     */
    public MultiVariantBinding(CoordinatorLayout root, View messageText, TextView titleText, View headerContainer, CoordinatorLayout bottomContainer, ViewStateHolder middleContainer, int variant) {
        this.variant = variant;
        this.root = root;
        this.messageText = messageText;
        this.titleText = titleText;
        this.headerContainer = headerContainer;
        this.bottomContainer = bottomContainer;
        this.middleContainer = middleContainer;
    }

    /**
     * Variant 2: headerContainer is a Button and middleContainer a Space.
     */
    public MultiVariantBinding(CoordinatorLayout root, Button headerContainer, TextView messageText, TextView titleText, CoordinatorLayout bottomContainer, Space middleContainer) {
        this.variant = 2;
        this.root = root;
        this.headerContainer = headerContainer;
        this.messageText = messageText;
        this.titleText = titleText;
        this.bottomContainer = bottomContainer;
        this.middleContainer = middleContainer;
    }
}
