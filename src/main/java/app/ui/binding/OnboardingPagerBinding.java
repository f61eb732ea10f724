/*
 * Holds the views of one of two layouts in the same fields, with no variant number, so which
 * constructor ran can only be told from the field contents. The first constructor takes a
 * ConstraintLayout root with a ViewPager2, TabLayout and ProgressLine. The second takes a
 * CoordinatorLayout panel with ImageViews in the pager, tabs and progress fields.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.quadelin.wallet.uicore.ProgressLine;
import com.google.android.material.tabs.TabLayout;

import state.ViewStateHolder;

public final class OnboardingPagerBinding {
    /**
     * In the first constructor this receives the root argument.
     */
    public final ConstraintLayout container;
    /**
     * ViewGroup because it holds a RelativeLayout or a CoordinatorLayout.
     */
    public final ViewGroup panel;
    /**
     * View because the second constructor stores a CoordinatorLayout here instead of a Button.
     */
    public final View firstButton;
    public final TextView secondButton;
    public final TextView thirdButton;
    public final TextView fourthButton;
    /**
     * pager, tabs and progress are typed View because the second constructor stores ImageViews in
     * all three.
     */
    public final View pager;
    public final View tabs;
    public final View progress;
    public final ConstraintLayout footer;
    public final ViewStateHolder state;

    /**
     * Parameter order matches field order, and the root parameter fills container.
     */
    public OnboardingPagerBinding(ConstraintLayout root, RelativeLayout panel, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, ViewPager2 pager, TabLayout tabs, ProgressLine progress, ConstraintLayout footer, ViewStateHolder state) {
        this.container = root;
        this.panel = panel;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.pager = pager;
        this.tabs = tabs;
        this.progress = progress;
        this.footer = footer;
        this.state = state;
    }

    /**
     * Parameters come in a different order from the fields; for example, container is the sixth
     * argument and firstButton the eighth.
     */
    public OnboardingPagerBinding(CoordinatorLayout panel, TextView secondButton, ImageView pager, TextView thirdButton, ImageView tabs, ConstraintLayout container, TextView fourthButton, CoordinatorLayout firstButton, ImageView progress, ConstraintLayout footer, ViewStateHolder state) {
        this.panel = panel;
        this.secondButton = secondButton;
        this.pager = pager;
        this.thirdButton = thirdButton;
        this.tabs = tabs;
        this.container = container;
        this.fourthButton = fourthButton;
        this.firstButton = firstButton;
        this.progress = progress;
        this.footer = footer;
        this.state = state;
    }
}
