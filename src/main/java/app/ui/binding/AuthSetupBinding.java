/*
 * Inflates the auth setup layout and checks that each required child view exists, then packs the
 * typed views into an immutable holder. The lookups run one at a time through ViewLookup, and a
 * single id variable always holds the id being looked up. If any lookup yields null, the thrown
 * message therefore names exactly that view. The inflated root fills both root and container, and
 * the included toolbar is wrapped in its own ToolbarBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quadelin.wallet.uicore.view.PasscodeView;

import software.quadelin.mobilewallet.seedphrase.testnet.R;
import util.ViewLookup;

public final class AuthSetupBinding {
    public final CoordinatorLayout root;
    public final TextView errorText;
    public final Button fullPasswordButton;
    public final TextView instructionText;
    public final PasscodeView passcodeView;
    /**
     * When built by inflate, this is the same object as root.
     */
    public final CoordinatorLayout container;
    /**
     * A nested binding for the included toolbar layout, not a View.
     */
    public final ToolbarBinding toolbar;

    /**
     * Inflates with no parent and without attaching, so the caller must put root into a window or
     * hierarchy itself. Views are checked in a fixed order: button_layout, error_textview,
     * full_password_button, input_layout, instruction_textview, passcode_view, toolbar_layout,
     * warning_textview. The first missing one ends the chain and falls through to the throw at the
     * end.
     */
    public static AuthSetupBinding inflate(LayoutInflater inflater) {
        View inflated = inflater.inflate(R.layout.activity_auth_setup, null, false);
        // id is reassigned before every lookup, and the throw below relies on it still holding the
        // id of the lookup that failed.
        int id = R.id.button_layout;
        LinearLayout buttonLayout = (LinearLayout) ViewLookup.findChildById(inflated, id);
        if (buttonLayout != null) {
            id = R.id.error_textview;
            TextView errorText = (TextView) ViewLookup.findChildById(inflated, id);
            if (errorText != null) {
                id = R.id.full_password_button;
                Button fullPasswordButton = (Button) ViewLookup.findChildById(inflated, id);
                if (fullPasswordButton != null) {
                    id = R.id.input_layout;
                    // input_layout must exist but is not kept, so the holder has no field for it.
                    if ((LinearLayout) ViewLookup.findChildById(inflated, id) != null) {
                        id = R.id.instruction_textview;
                        TextView instructionText = (TextView) ViewLookup.findChildById(inflated, id);
                        if (instructionText != null) {
                            id = R.id.passcode_view;
                            PasscodeView passcodeView = (PasscodeView) ViewLookup.findChildById(inflated, id);
                            if (passcodeView != null) {
                                // The cast runs only after every earlier view is found. If the
                                // layout's root is not a CoordinatorLayout, it throws
                                // ClassCastException instead of the missing-view error.
                                CoordinatorLayout root = (CoordinatorLayout) inflated;
                                id = R.id.toolbar_layout;
                                View toolbarView = ViewLookup.findChildById(inflated, id);
                                if (toolbarView != null) {
                                    // The toolbar binding is built before warning_textview is
                                    // checked, so a missing warning view discards it.
                                    ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);
                                    id = R.id.warning_textview;
                                    // warning_textview is only checked for presence, like
                                    // input_layout.
                                    if ((TextView) ViewLookup.findChildById(inflated, id) != null) {
                                        // root is passed twice, once as root and once as
                                        // container.
                                        return new AuthSetupBinding(root, errorText, fullPasswordButton, instructionText, passcodeView, root, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if instruction_textview is absent, id still holds R.id.instruction_textview
        // here. getResourceName gives its full package:type/entry name, and that name ends the
        // exception message.
        String missingId = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Public and unchecked, so only inflate guarantees that none of these views is null.
     */
    public AuthSetupBinding(CoordinatorLayout root, TextView errorText, Button fullPasswordButton, TextView instructionText, PasscodeView passcodeView, CoordinatorLayout container, ToolbarBinding toolbar) {
        this.root = root;
        this.errorText = errorText;
        this.fullPasswordButton = fullPasswordButton;
        this.instructionText = instructionText;
        this.passcodeView = passcodeView;
        this.container = container;
        this.toolbar = toolbar;
    }
}
