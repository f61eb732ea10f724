/*
 * Holds the views of a summary layout in shared fields that several variants fill. One constructor
 * fixes variant 2 with a ConstraintLayout root; the other takes the variant from its caller with a
 * CoordinatorLayout root. The rightButton field holds the root layout in both.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import state.ViewStateHolder;

public final class SummaryVariantBinding {
    // Identifies which layout filled the shared fields below.
    public final int variant;
    /**
     * ViewGroup because it receives the root layout, a ConstraintLayout or a CoordinatorLayout.
     */
    public final android.view.ViewGroup rightButton;
    /**
     * A TextView in variant 2, a CoordinatorLayout otherwise.
     */
    public final android.view.View leftButton;
    public final TextView rightTextView;
    /**
     * Object because the second constructor accepts any object here without a check.
     */
    public final Object leftTextView;
    /**
     * Object because it holds a ConstraintLayout or a ViewStateHolder.
     */
    public final Object subtitleText;

    public SummaryVariantBinding(ConstraintLayout rightButton, TextView leftButton, TextView rightTextView, TextView leftTextView, ConstraintLayout subtitleText) {
        this.variant = 2;
        this.rightButton = rightButton;
        this.leftButton = leftButton;
        this.rightTextView = rightTextView;
        this.leftTextView = leftTextView;
        this.subtitleText = subtitleText;
    }

    /**
     * Both branches cast rightButton, so it fails for variant 2, whose ConstraintLayout root
     * throws ClassCastException.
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
     * The variant is taken as given; rightTextView here gets a Button, which extends TextView.
     */
    public SummaryVariantBinding(CoordinatorLayout rightButton, Button rightTextView, Object leftTextView, CoordinatorLayout leftButton, ViewStateHolder subtitleText, int variant) {
        this.variant = variant;
        this.rightButton = rightButton;
        this.rightTextView = rightTextView;
        this.leftTextView = leftTextView;
        this.leftButton = leftButton;
        this.subtitleText = subtitleText;
    }
}
