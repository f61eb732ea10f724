/*
 * One listener class serves several dialog buttons, told apart by the kind given at construction.
 * The activity and the text field are kept so that a press can reach the view model.
 */
package listeners;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

import com.quadelin.wallet.ui.identity.identitydetails.IdentityDetailsActivity;

/**
 * A dialog button of the identity details screen; kind 3 saves the entered name.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final IdentityDetailsActivity activity;

    public final AppCompatEditText input;

    public final int kind;

    public DialogClickListener(IdentityDetailsActivity activity, AppCompatEditText input, int kind) {
        this.activity = activity;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 3) {
            // String.valueOf turns a null text into the string "null", which is then passed on as
            // the name.
            activity.viewModel.changeIdentityName(String.valueOf(input.getText()));
        }
    }
}
