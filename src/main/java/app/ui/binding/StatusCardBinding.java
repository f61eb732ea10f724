/*
 * Holds the views of six layouts, variants 0 to 5, one per constructor, in shared fields. root is
 * a CardView (variant 5), a ConstraintLayout (variant 4) or a CoordinatorLayout (variants 0 to 3).
 * titleText is the only content field with a View subtype, since every constructor passes a
 * TextView or EditText there. The single getter casts root, so it only fits the CoordinatorLayout
 * variants.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import state.ViewStateHolder;

public final class StatusCardBinding {
    // Identifies which layout filled the shared fields below.
    public final int variant;
    public final android.view.ViewGroup root;
    /**
     * Object because variant 3 stores a ToolbarBinding here; other variants store a TextView.
     */
    public final Object headerContainer;
    /**
     * A CardView, an AppCompatImageView or a CoordinatorLayout, depending on the variant.
     */
    public final android.view.View middleContainer;
    public final android.view.View subtitleText;
    public final android.view.View headerText;
    /**
     * Typed TextView because each constructor passes a TextView or an EditText, and EditText
     * extends TextView.
     */
    public final TextView titleText;
    public final android.view.View topContainer;
    /**
     * Object because it holds an ImageView, a TextView or a ViewStateHolder.
     */
    public final Object bottomContainer;

    /**
     * Variant 5: a CardView root with a nested CardView in middleContainer, and ImageViews in
     * headerText and bottomContainer.
     */
    public StatusCardBinding(CardView root, TextView headerContainer, CardView middleContainer, TextView subtitleText, ImageView headerText, TextView titleText, ConstraintLayout topContainer, ImageView bottomContainer) {
        this.variant = 5;
        this.root = root;
        this.headerContainer = headerContainer;
        this.middleContainer = middleContainer;
        this.subtitleText = subtitleText;
        this.headerText = headerText;
        this.titleText = titleText;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
    }

    /**
     * All four branches cast root the same way. It works for variants 0 to 3; for variant 4
     * (ConstraintLayout root) and variant 5 (CardView root) it throws ClassCastException.
     */
    public final CoordinatorLayout getCoordinatorRoot() {
        switch (variant) {
            case 0:
                return (CoordinatorLayout) root;
            case 1:
                return (CoordinatorLayout) root;
            case 2:
                return (CoordinatorLayout) root;
            default:
                return (CoordinatorLayout) root;
        }
    }

    /**
     * Variant 4: ProgressBars fill both headerText and topContainer, and middleContainer holds an
     * AppCompatImageView.
     */
    public StatusCardBinding(ConstraintLayout root, TextView headerContainer, TextView subtitleText, AppCompatImageView middleContainer, ProgressBar headerText, TextView titleText, ProgressBar topContainer, TextView bottomContainer) {
        this.variant = 4;
        this.root = root;
        this.headerContainer = headerContainer;
        this.subtitleText = subtitleText;
        this.middleContainer = middleContainer;
        this.headerText = headerText;
        this.titleText = titleText;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
    }

    /**
     * Variant 1: topContainer is a RelativeLayout and titleText an EditText.
     */
    public StatusCardBinding(CoordinatorLayout root, Button headerText, RelativeLayout topContainer, TextView headerContainer, EditText titleText, TextView subtitleText, CoordinatorLayout middleContainer, ViewStateHolder bottomContainer) {
        this.variant = 1;
        this.root = root;
        this.headerText = headerText;
        this.topContainer = topContainer;
        this.headerContainer = headerContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.middleContainer = middleContainer;
        this.bottomContainer = bottomContainer;
    }

    /**
     * Variant 2: matches variant 1 except for a LinearLayout topContainer and a TextView
     * titleText, and the parameter order also differs.
     */
    public StatusCardBinding(CoordinatorLayout root, Button headerText, TextView headerContainer, TextView subtitleText, LinearLayout topContainer, TextView titleText, CoordinatorLayout middleContainer, ViewStateHolder bottomContainer) {
        this.variant = 2;
        this.root = root;
        this.headerText = headerText;
        this.headerContainer = headerContainer;
        this.subtitleText = subtitleText;
        this.topContainer = topContainer;
        this.titleText = titleText;
        this.middleContainer = middleContainer;
        this.bottomContainer = bottomContainer;
    }

    /**
     * Variant 0: the same types as variant 1 except a TextView titleText, with titleText placed
     * before topContainer in the parameters.
     */
    public StatusCardBinding(CoordinatorLayout root, Button headerText, TextView headerContainer, TextView subtitleText, TextView titleText, RelativeLayout topContainer, CoordinatorLayout middleContainer, ViewStateHolder bottomContainer) {
        this.variant = 0;
        this.root = root;
        this.headerText = headerText;
        this.headerContainer = headerContainer;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.topContainer = topContainer;
        this.middleContainer = middleContainer;
        this.bottomContainer = bottomContainer;
    }

    /**
     * Variant 3: headerContainer is a ToolbarBinding, subtitleText an ImageView, and titleText and
     * topContainer both EditTexts.
     */
    public StatusCardBinding(CoordinatorLayout root, ToolbarBinding headerContainer, ImageView subtitleText, EditText titleText, EditText topContainer, CoordinatorLayout middleContainer, Button headerText, ViewStateHolder bottomContainer) {
        this.variant = 3;
        this.root = root;
        this.headerContainer = headerContainer;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.topContainer = topContainer;
        this.middleContainer = middleContainer;
        this.headerText = headerText;
        this.bottomContainer = bottomContainer;
    }
}
