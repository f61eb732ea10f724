/*
 * Holds the views of two related layouts that share root, actionButton, messageText, coordinator
 * and toolbar. The variant field (0 or 1) tells which constructor filled the loosely typed fields,
 * whose concrete types differ between the two.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quadelin.wallet.uicore.view.PasscodeView;

public final class PasscodeBinding {
    // Identifies which layout filled the shared fields below.
    public final int variant;
    public final CoordinatorLayout root;
    public final Button actionButton;
    public final TextView messageText;
    /**
     * Object because variant 0 stores a ToolbarBinding here and variant 1 an ImageView.
     */
    public final Object iconContainer;
    /**
     * A PasscodeView in variant 0, a Button in variant 1.
     */
    public final android.view.View passcodeView;
    /**
     * An EditText in variant 0, a Space in variant 1.
     */
    public final android.view.View titleText;
    public final CoordinatorLayout coordinator;
    public final ToolbarBinding toolbar;

    /**
     * Variant 0: takes two ToolbarBinding arguments, stored in iconContainer and toolbar.
     */
    public PasscodeBinding(CoordinatorLayout root, Button actionButton, TextView messageText, ToolbarBinding iconContainer, PasscodeView passcodeView, EditText titleText, CoordinatorLayout coordinator, ToolbarBinding toolbar) {
        this.variant = 0;
        this.root = root;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.iconContainer = iconContainer;
        this.passcodeView = passcodeView;
        this.titleText = titleText;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }

    /**
     * Variant 1: the argument order differs from variant 0, with iconContainer second and
     * titleText last.
     */
    public PasscodeBinding(CoordinatorLayout root, ImageView iconContainer, Button actionButton, Button passcodeView, TextView messageText, CoordinatorLayout coordinator, ToolbarBinding toolbar, Space titleText) {
        this.variant = 1;
        this.root = root;
        this.iconContainer = iconContainer;
        this.actionButton = actionButton;
        this.passcodeView = passcodeView;
        this.messageText = messageText;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
