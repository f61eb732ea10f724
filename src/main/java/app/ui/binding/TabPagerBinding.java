/*
 * Holds the views of two CoordinatorLayout screens, with kind 1 or 0 telling which constructor
 * ran. The fields are declared as supertypes so both layouts can share them, and being final they
 * never change after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import state.ViewStateHolder;

public final class TabPagerBinding {
    public final CoordinatorLayout rootView;
    public final TextView textOne;
    public final Button buttonOne;
    public final TextView textTwo;
    public final View viewOne;
    public final View viewTwo;
    public final ViewStateHolder holderRef;
    public final int kind;
    public final View viewThree;
    public final View viewFour;

    public TabPagerBinding(CoordinatorLayout rootView, RelativeLayout viewOne, ViewPager2 viewTwo, TabLayout viewThree, Button buttonOne,
                           Button textOne, Button textTwo, Button viewFour, ViewStateHolder holderRef) {
        // Kind 1: viewTwo is a ViewPager2 and viewThree a TabLayout; textOne and textTwo receive
        // Buttons, which fit because Button extends TextView.
        this.kind = 1;
        this.rootView = rootView;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.buttonOne = buttonOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.viewFour = viewFour;
        this.holderRef = holderRef;
    }

    public TabPagerBinding(CoordinatorLayout rootView, TextView viewOne, TextView viewTwo, Button buttonOne, LinearLayout viewFour,
                           TextView viewThree, TextView textOne, TextView textTwo, ViewStateHolder holderRef) {
        // Kind 0: every text field is a plain TextView and viewFour is a LinearLayout.
        this.kind = 0;
        this.rootView = rootView;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.buttonOne = buttonOne;
        this.viewFour = viewFour;
        this.viewThree = viewThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.holderRef = holderRef;
    }
}
