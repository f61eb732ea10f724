/*
 * Opens a rename dialog when an identity view's edit-name control is clicked. The dialog holds a
 * plain-text field whose hint is the current name from the activity's view model. Its save button
 * is handled by a DialogClickListener built from the activity and the field. Its cancel button
 * uses the shared DialogListeners.DISMISS handler.
 */
package identity.ui;

import android.app.AlertDialog;
import android.text.InputType;

import androidx.appcompat.widget.AppCompatEditText;

import com.quadelin.wallet.data.room.Identity;
import com.quadelin.wallet.ui.identity.identitydetails.IdentityDetailsActivity;
import com.quadelin.wallet.ui.identity.identitydetails.IdentityDetailsViewModel;
import com.quadelin.wallet.uicore.view.IdentityView;

import dialogs.DialogHelper;

import listeners.DialogClickListener;
import listeners.DialogListeners;

import software.quadelin.mobilewallet.seedphrase.testnet.R;

public final class IdentityRenameListener implements IdentityView.OnEditNameClickListener {
    public final IdentityDetailsActivity activity;

    public IdentityRenameListener(IdentityDetailsActivity identityDetailsActivity) {
        this.activity = identityDetailsActivity;
    }

    @Override
    public final void onEditNameClicked(Identity identity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.account_details_change_name_popup_title));
        builder.setMessage(activity.getString(R.string.account_details_change_name_popup_subtitle));
        AppCompatEditText nameInput = new AppCompatEditText(activity, null);
        IdentityDetailsViewModel viewModel = activity.viewModel;
        // The hint comes from the view model's identity, not from the identity passed to this
        // method.
        nameInput.setHint(viewModel.getIdentity().getName());
        nameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        // The field is placed into the dialog through DialogHelper before the buttons are added
        // and the dialog is shown.
        DialogHelper.setContentView(builder, activity, nameInput);
        builder.setPositiveButton(activity.getString(R.string.account_details_change_name_popup_save), new DialogClickListener(activity, nameInput, 3));
        builder.setNegativeButton(activity.getString(R.string.account_details_change_name_popup_cancel), DialogListeners.DISMISS);
        builder.show();
    }
}
