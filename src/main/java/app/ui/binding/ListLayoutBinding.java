/*
 * Holds a root and up to four child views for several list layouts, with kind naming the layout.
 * Three constructors fix kind at 4, 1 and 5, and three take it from the caller without checking
 * it, so a passed value may equal a fixed one. The three getters differ only in how they cast
 * rootView, so whether a call succeeds depends on the root class the chosen constructor stored,
 * not on kind.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import state.ViewStateHolder;

public final class ListLayoutBinding {
    public final int kind;
    public final ViewGroup rootView;
    public final Object fourthView;
    public final View thirdView;
    public final Object secondView;
    public final View firstView;

    /**
     * Here fourthView takes a ViewStateHolder and secondView may be any object.
     */
    public ListLayoutBinding(CoordinatorLayout rootView, Object secondView, View thirdView, CoordinatorLayout firstView, ViewStateHolder fourthView, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.firstView = firstView;
        this.fourthView = fourthView;
    }

    /**
     * Every branch performs the same cast, so kind has no effect; the cast succeeds only when
     * rootView is a CoordinatorLayout.
     */
    public final CoordinatorLayout getRootCoordinatorLayout() {
        switch(kind) {
            case 0: 
                return (CoordinatorLayout) rootView;
            case 1: 
                return (CoordinatorLayout) rootView;
            default: 
                return (CoordinatorLayout) rootView;
        }
    }

    public ListLayoutBinding(ConstraintLayout rootView, Button firstView, ScrollView secondView, TextView fourthView, RecyclerView thirdView) {
        this.kind = 4;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.thirdView = thirdView;
    }

    public ListLayoutBinding(CoordinatorLayout rootView, Button secondView, TextView thirdView, WebView fourthView, CoordinatorLayout firstView) {
        this.kind = 1;
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.firstView = firstView;
    }

    /**
     * This fits roots stored by the ConstraintLayout constructors; a CoordinatorLayout root throws
     * ClassCastException.
     */
    public final ConstraintLayout getRootConstraintLayout() {
        return (ConstraintLayout) rootView;
    }

    public ListLayoutBinding(ConstraintLayout rootView, RecyclerView thirdView, Button firstView, LinearLayout secondView, ConstraintLayout fourthView) {
        this.kind = 5;
        this.rootView = rootView;
        this.thirdView = thirdView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.fourthView = fourthView;
    }

    /**
     * A two-text row: firstView and secondView are its texts, thirdView the row itself.
     */
    public ListLayoutBinding(ConstraintLayout rootView, TextView firstView, TextView secondView, ConstraintLayout thirdView, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        // This layout has no fourth view, so fourthView is null and readers must check for that.
        this.fourthView = null;
    }

    /**
     * Returns the root without a cast, so it works whichever constructor ran.
     */
    public final ViewGroup getRoot() {
        return rootView;
    }

    public ListLayoutBinding(ViewGroup rootView, View firstView, TextView secondView, TextView thirdView, TextView fourthView, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }
}
