/*
 * Holds the views of five layouts in shared, loosely typed fields. The variant field records which
 * constructor filled them (0 to 4), and no method here inflates or looks up views. In variants 0
 * to 3 the rightButton field holds the root layout. The two getters cast that field to
 * ConstraintLayout or CoordinatorLayout, so a caller must pick the getter that fits the variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import state.ViewStateHolder;

public final class FragmentHostBinding {
    // Identifies which layout filled the shared fields below.
    public final int variant;
    /**
     * ViewGroup because it receives a LinearLayout, or a FragmentContainerView in variant 3.
     */
    public final android.view.ViewGroup toolbar;
    public final android.view.View footerContainer;
    public final android.view.View rightButton;
    public final android.view.View titleText;
    /**
     * Object because variant 1 stores a ToolbarBinding here; other variants store an ImageView or
     * a Button.
     */
    public final Object contentLayout;
    /**
     * Object because it holds a TextView, Button or ViewStateHolder, depending on the variant.
     */
    public final Object fragmentContainer;

    /**
     * Variant 4: rightButton receives a TextView here, so neither root getter can be used on this
     * variant.
     */
    public FragmentHostBinding(LinearLayout toolbar, TextView footerContainer, TextView rightButton, AppCompatImageView titleText, ImageView contentLayout, TextView fragmentContainer) {
        this.variant = 4;
        this.toolbar = toolbar;
        this.footerContainer = footerContainer;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Both branches cast rightButton, and the cast only succeeds for variants 2 and 3, which store
     * a ConstraintLayout there. Other variants throw ClassCastException.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 2:
                return (ConstraintLayout) rightButton;
            default:
                return (ConstraintLayout) rightButton;
        }
    }

    /**
     * It only succeeds for variants 0 and 1, whose constructors put a CoordinatorLayout in
     * rightButton.
     */
    public final CoordinatorLayout getCoordinatorRoot() {
        switch (variant) {
            case 0:
                return (CoordinatorLayout) rightButton;
            default:
                return (CoordinatorLayout) rightButton;
        }
    }

    /**
     * Variant 3: toolbar holds a FragmentContainerView and footerContainer a LinearLayoutCompat.
     */
    public FragmentHostBinding(ConstraintLayout rightButton, Button titleText, FragmentContainerView toolbar, LinearLayoutCompat footerContainer, ViewStateHolder fragmentContainer, Button contentLayout) {
        this.variant = 3;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.footerContainer = footerContainer;
        this.fragmentContainer = fragmentContainer;
        this.contentLayout = contentLayout;
    }

    /**
     * Variant 2: both toolbar and titleText hold LinearLayouts, and fragmentContainer holds a
     * ViewStateHolder.
     */
    public FragmentHostBinding(ConstraintLayout rightButton, LinearLayout toolbar, LinearLayout titleText, Button footerContainer, Button contentLayout, ViewStateHolder fragmentContainer) {
        this.variant = 2;
        this.rightButton = rightButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.footerContainer = footerContainer;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Variant 1: titleText holds a second CoordinatorLayout and contentLayout a ToolbarBinding.
     */
    public FragmentHostBinding(CoordinatorLayout rightButton, LinearLayout toolbar, Button footerContainer, Button fragmentContainer, ToolbarBinding contentLayout, CoordinatorLayout titleText) {
        this.variant = 1;
        this.rightButton = rightButton;
        this.toolbar = toolbar;
        this.footerContainer = footerContainer;
        this.fragmentContainer = fragmentContainer;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    /**
     * Variant 0: like variant 1, but footerContainer is a TextView and fragmentContainer a
     * ViewStateHolder.
     */
    public FragmentHostBinding(CoordinatorLayout rightButton, LinearLayout toolbar, TextView footerContainer, ToolbarBinding contentLayout, CoordinatorLayout titleText, ViewStateHolder fragmentContainer) {
        this.variant = 0;
        this.rightButton = rightButton;
        this.toolbar = toolbar;
        this.footerContainer = footerContainer;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.fragmentContainer = fragmentContainer;
    }
}
