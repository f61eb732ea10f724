/*
 * Groups the typed views of a home screen into one immutable holder. The screen includes a
 * ViewPager with a TabLayout, two buttons, three LinearLayout rows each paired with a label,
 * balance and footer sections, header and status icons, a bottom sheet, an empty-state layout, a
 * nested ToolbarBinding and a ViewStateHolder. There is one constructor and no variant number, and
 * no method here looks views up, so the caller finds the views and passes them in.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import state.ViewStateHolder;

public final class TabbedHomeBinding {
    public final ConstraintLayout container;
    /**
     * The androidx ViewPager, not ViewPager2.
     */
    public final ViewPager pager;
    public final TabLayout tabs;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Each row layout is paired with the label TextView that follows it: rowOne with rowOneLabel,
     * and so on.
     */
    public final LinearLayout rowOne;
    public final TextView rowOneLabel;
    public final LinearLayout rowTwo;
    public final TextView rowTwoLabel;
    public final LinearLayout rowThree;
    public final TextView rowThreeLabel;
    public final TextView footerText;
    public final ConstraintLayout footerContainer;
    public final TextView balanceText;
    public final ConstraintLayout balanceContainer;
    /**
     * A nested binding, not a View.
     */
    public final ToolbarBinding toolbar;
    public final LinearLayout contentLayout;
    /**
     * A CoordinatorLayout held apart from the outer container.
     */
    public final CoordinatorLayout coordinator;
    public final ConstraintLayout headerContainer;
    public final AppCompatImageView headerIcon;
    public final ConstraintLayout iconContainer;
    public final AppCompatImageView statusIcon;
    public final TextView statusText;
    public final ImageView logo;
    public final RelativeLayout bottomSheet;
    public final LinearLayout bottomRow;
    public final RelativeLayout emptyState;
    /**
     * ViewStateHolder kept next to the views.
     */
    public final ViewStateHolder state;

    /**
     * Arguments are assigned by position to the fields of the same name. Eight of them are
     * TextViews and five each are ConstraintLayouts and LinearLayouts. Swapping two of the same
     * type, such as titleText and subtitleText, still compiles and silently mixes up the fields.
     */
    public TabbedHomeBinding(CoordinatorLayout root, ConstraintLayout container, ViewPager pager, TabLayout tabs, Button primaryButton, Button secondaryButton, TextView titleText, TextView subtitleText, LinearLayout rowOne, TextView rowOneLabel, LinearLayout rowTwo, TextView rowTwoLabel, LinearLayout rowThree, TextView rowThreeLabel, TextView footerText, ConstraintLayout footerContainer, TextView balanceText, ConstraintLayout balanceContainer, ToolbarBinding toolbar, LinearLayout contentLayout, CoordinatorLayout coordinator, ConstraintLayout headerContainer, AppCompatImageView headerIcon, ConstraintLayout iconContainer, AppCompatImageView statusIcon, TextView statusText, ImageView logo, RelativeLayout bottomSheet, LinearLayout bottomRow, RelativeLayout emptyState, ViewStateHolder state) {
        this.container = container;
        this.pager = pager;
        this.tabs = tabs;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rowOne = rowOne;
        this.rowOneLabel = rowOneLabel;
        this.rowTwo = rowTwo;
        this.rowTwoLabel = rowTwoLabel;
        this.rowThree = rowThree;
        this.rowThreeLabel = rowThreeLabel;
        this.footerText = footerText;
        this.footerContainer = footerContainer;
        this.balanceText = balanceText;
        this.balanceContainer = balanceContainer;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.coordinator = coordinator;
        this.headerContainer = headerContainer;
        this.headerIcon = headerIcon;
        this.iconContainer = iconContainer;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.logo = logo;
        this.bottomSheet = bottomSheet;
        this.bottomRow = bottomRow;
        this.emptyState = emptyState;
        this.state = state;
    }
}
