/*
 * Holds the views of several different layouts in one class. The fields are typed as ViewGroup,
 * View or Object, so each constructor can store its own concrete view types in the same fields.
 * The variant field records which constructor ran: variants 0 to 4, one per constructor. Only
 * variant 0 comes from inflate, which looks up the password setup views and throws if any is
 * missing. Field names do not always match what a constructor puts in them, so read the
 * constructor that matches the variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadelin.wallet.uicore.view.IdentityView;

import software.quadelin.mobilewallet.seedphrase.testnet.R;
import state.ViewStateHolder;
import util.ViewLookup;

public final class AuthSetupPasswordBinding {
    // Identifies which layout filled the shared fields below.
    public final int variant;
    /**
     * Typed ViewGroup because variants 3 and 4 pass a ConstraintLayout and variants 0 to 2 pass a
     * CoordinatorLayout.
     */
    public final android.view.ViewGroup root;
    public final android.view.View confirmText;
    public final android.view.View inputLayout;
    /**
     * Typed Object because variant 2 stores a ToolbarBinding here, which is not a View. Variant 0
     * stores a Button and variant 1 also stores a Button.
     */
    public final Object errorTextView;
    public final android.view.View instructionText;
    public final android.view.View passwordText;
    public final android.view.View secondaryText;
    public final android.view.View titleText;
    /**
     * Object for the same reason: depending on the variant, it holds a ConstraintLayout, TextView,
     * ViewStateHolder or ToolbarBinding.
     */
    public final Object warningText;

    /**
     * Variant 4: a ConstraintLayout root, seven EditTexts, and the ConstraintLayout passed last
     * stored in warningText.
     */
    public AuthSetupPasswordBinding(ConstraintLayout root, EditText confirmText, EditText inputLayout, EditText errorTextView, EditText instructionText, EditText passwordText, EditText secondaryText, EditText titleText, ConstraintLayout warningText) {
        this.variant = 4;
        this.root = root;
        this.confirmText = confirmText;
        this.inputLayout = inputLayout;
        this.errorTextView = errorTextView;
        this.instructionText = instructionText;
        this.passwordText = passwordText;
        this.secondaryText = secondaryText;
        this.titleText = titleText;
        this.warningText = warningText;
    }

    /**
     * Every branch casts root the same way, so the variant does not change the result. It is only
     * usable when root is a CoordinatorLayout (variants 0, 1 and 2). For variants 3 and 4 the cast
     * throws ClassCastException.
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
     * Variant 3: a ConstraintLayout root, with a ListView in inputLayout and a LinearLayout in
     * titleText.
     */
    public AuthSetupPasswordBinding(ConstraintLayout root, ListView inputLayout, LinearLayout titleText, TextView instructionText, TextView passwordText, TextView secondaryText, TextView errorTextView, TextView confirmText, TextView warningText) {
        this.variant = 3;
        this.root = root;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.instructionText = instructionText;
        this.passwordText = passwordText;
        this.secondaryText = secondaryText;
        this.errorTextView = errorTextView;
        this.confirmText = confirmText;
        this.warningText = warningText;
    }

    /**
     * Variant 1: passwordText holds a CardView, confirmText a RecyclerView, secondaryText an
     * IdentityView, inputLayout a second CoordinatorLayout, and warningText a ViewStateHolder.
     */
    public AuthSetupPasswordBinding(CoordinatorLayout root, CardView passwordText, TextView instructionText, LinearLayout titleText, IdentityView secondaryText, RecyclerView confirmText, Button errorTextView, CoordinatorLayout inputLayout, ViewStateHolder warningText) {
        this.variant = 1;
        this.root = root;
        this.passwordText = passwordText;
        this.instructionText = instructionText;
        this.titleText = titleText;
        this.secondaryText = secondaryText;
        this.confirmText = confirmText;
        this.errorTextView = errorTextView;
        this.inputLayout = inputLayout;
        this.warningText = warningText;
    }

    /**
     * Variant 0, the one inflate builds. Parameter positions decide the fields. From inflate, the
     * confirm Button goes to errorTextView, the error TextView to instructionText, the input
     * LinearLayout to titleText, the instruction TextView to passwordText, the password EditText
     * to confirmText, root again to inputLayout, the toolbar binding to warningText, and the
     * warning TextView to secondaryText.
     */
    public AuthSetupPasswordBinding(CoordinatorLayout root, Button errorTextView, TextView instructionText, LinearLayout titleText, TextView passwordText, EditText confirmText, CoordinatorLayout inputLayout, ToolbarBinding warningText, TextView secondaryText) {
        this.variant = 0;
        this.root = root;
        this.errorTextView = errorTextView;
        this.instructionText = instructionText;
        this.titleText = titleText;
        this.passwordText = passwordText;
        this.confirmText = confirmText;
        this.inputLayout = inputLayout;
        this.warningText = warningText;
        this.secondaryText = secondaryText;
    }

    /**
     * Variant 2: errorTextView holds a ToolbarBinding, instructionText a SearchView, titleText an
     * ImageView, and confirmText a constraint Barrier.
     */
    public AuthSetupPasswordBinding(CoordinatorLayout root, ToolbarBinding errorTextView, SearchView instructionText, CardView passwordText, RecyclerView secondaryText, CoordinatorLayout inputLayout, ImageView titleText, Barrier confirmText, ViewStateHolder warningText) {
        this.variant = 2;
        this.root = root;
        this.errorTextView = errorTextView;
        this.instructionText = instructionText;
        this.passwordText = passwordText;
        this.secondaryText = secondaryText;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.confirmText = confirmText;
        this.warningText = warningText;
    }

    /**
     * Inflates without a parent, then requires confirm_button, error_textview, input_layout,
     * instruction_textview, password_edittext, toolbar_layout and warning_textview in that order.
     * Each one is kept. The first null ends the chain and falls through to the throw.
     */
    public static AuthSetupPasswordBinding inflate(LayoutInflater inflater) {
        View inflated = inflater.inflate(R.layout.activity_auth_setup_password, null, false);
        int id = R.id.confirm_button;
        Button confirmButton = (Button) ViewLookup.findChildById(inflated, id);
        if (confirmButton != null) {
            id = R.id.error_textview;
            TextView errorText = (TextView) ViewLookup.findChildById(inflated, id);
            if (errorText != null) {
                id = R.id.input_layout;
                LinearLayout inputLayout = (LinearLayout) ViewLookup.findChildById(inflated, id);
                if (inputLayout != null) {
                    id = R.id.instruction_textview;
                    TextView instructionText = (TextView) ViewLookup.findChildById(inflated, id);
                    if (instructionText != null) {
                        id = R.id.password_edittext;
                        EditText passwordEditText = (EditText) ViewLookup.findChildById(inflated, id);
                        if (passwordEditText != null) {
                            // The root is cast only after the password field is found; a root of
                            // another type throws ClassCastException.
                            CoordinatorLayout container = (CoordinatorLayout) inflated;
                            id = R.id.toolbar_layout;
                            View toolbarView = ViewLookup.findChildById(inflated, id);
                            if (toolbarView != null) {
                                ToolbarBinding toolbarBinding = ToolbarBinding.bindToolbar(toolbarView);
                                id = R.id.warning_textview;
                                TextView warningText = (TextView) ViewLookup.findChildById(inflated, id);
                                if (warningText != null) {
                                    // container fills both root and inputLayout, giving variant 0.
                                    return new AuthSetupPasswordBinding(container, confirmButton, errorText, inputLayout, instructionText, passwordEditText, container, toolbarBinding, warningText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the failed lookup, so the message names the first missing view in the order
        // above.
        String missingId = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
