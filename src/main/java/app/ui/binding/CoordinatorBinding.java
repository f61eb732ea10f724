/*
 * Holds the views of one screen built on a CoordinatorLayout, together with a nested
 * ToolbarBinding and a ViewStateHolder, so code can reach them without further lookups; the
 * constructor only stores its arguments, and the final fields never change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quadelin.wallet.uicore.view.SegmentedControlView;

import state.ViewStateHolder;

public final class CoordinatorBinding {
    public final TextView subtitleView;
    public final TextView amountView;
    /**
     * contentHolder and viewModelRef are typed Object, so users cast them back to ToolbarBinding
     * and ViewStateHolder.
     */
    public final Object contentHolder;
    public final ViewGroup rootView;
    public final Object viewModelRef;
    public final ViewGroup bottomLayout;
    public final TextView inputField;
    public final View segmentedControl;
    public final TextView titleView;
    public final ViewGroup progressBar;
    /**
     * The field is declared as TextView and holds the Button passed in, since Button extends
     * TextView; inputField likewise holds an EditText.
     */
    public final TextView submitButton;

    public CoordinatorBinding(
            CoordinatorLayout rootView,
            RelativeLayout progressBar,
            TextView titleView,
            ToolbarBinding contentHolder,
            TextView subtitleView,
            EditText inputField,
            TextView amountView,
            SegmentedControlView segmentedControl,
            Button submitButton,
            CoordinatorLayout bottomLayout,
            ViewStateHolder viewModelRef) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.contentHolder = contentHolder;
        this.subtitleView = subtitleView;
        this.inputField = inputField;
        this.amountView = amountView;
        this.segmentedControl = segmentedControl;
        this.submitButton = submitButton;
        this.bottomLayout = bottomLayout;
        this.viewModelRef = viewModelRef;
    }
}
