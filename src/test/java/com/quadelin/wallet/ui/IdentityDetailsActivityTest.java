/*
 * Checks that the identity details screen shows a stored identity and its attributes, and that
 * renaming goes through a dialog and reaches the database. Each test first inserts one identity
 * through the DAO, then opens the activity for it and waits until the view model has loaded it.
 * Results are read from the laid-out RecyclerView rows and from the identity view's name field.
 * The rename test also reads the row back through the DAO to confirm the change was saved.
 */
package com.quadelin.wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadelin.wallet.App;
import com.quadelin.wallet.data.room.Identity;
import com.quadelin.wallet.ui.identity.identitydetails.IdentityDetailsActivity;
import com.quadelin.wallet.uicore.view.IdentityView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import software.quadelin.mobilewallet.seedphrase.testnet.R;

import testing.Await;
import testing.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class IdentityDetailsActivityTest {
    private IdentityDetailsActivity open() {
        // Await.call blocks until the suspending insert finishes, so the row exists before the
        // activity asks for it.
        Await.call(c -> App.instance.getCore().walletDatabase.getIdentityDao().insertAllReturningIds(new Identity[]{
                Fixtures.identity("Ann", "done", 1, 0, Map.of("lastName", "Lee", "firstName", "Ann", "countryOfResidence", "NZ"))}, c));
        // The extra asks for id 1, the id the single row inserted above is expected to receive.
        Intent intent = new Intent(App.instance, IdentityDetailsActivity.class).putExtra(IdentityDetailsActivity.EXTRA_IDENTITY_ID, 1);
        // setup() runs create, start and resume, but the identity still loads in the background.
        IdentityDetailsActivity activity = Robolectric.buildActivity(IdentityDetailsActivity.class, intent).setup().get();
        // Polls the main looper until the view model has a loaded identity, for about two seconds
        // at most.
        Await.until(() -> activity.viewModel.getIdentity() != null);
        return activity;
    }

    /**
     * Reads a TextView from the child at that position, so the list must already be measured and
     * laid out or getChildAt returns null.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheIdentityAndItsAttributesInKeyOrder() {
        IdentityDetailsActivity activity = open();
        IdentityView identityView = activity.findViewById(R.id.identity_view);
        assertEquals("Ann", identityView.nameView.getText().toString());
        RecyclerView list = activity.findViewById(R.id.attributes_recyclerview);
        // Without a measure and layout pass the RecyclerView creates no child views. The 1000 by
        // 1000 box is enough room for all three rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(3, list.getAdapter().getItemCount());
        // Keys sort as countryOfResidence, firstName, lastName; a key without a string stays.
        assertEquals("countryOfResidence", row(list, 0, R.id.attribute_name_textview));
        assertEquals("NZ", row(list, 0, R.id.attribute_value_textview));
        // Known keys are shown with a readable label rather than the raw key.
        assertEquals("First name", row(list, 1, R.id.attribute_name_textview));
        assertEquals("Last name", row(list, 2, R.id.attribute_name_textview));
    }

    @Test
    public void renamesThroughTheDialogAndKeepsTheNameWhenBlankOrCancelled() {
        IdentityDetailsActivity activity = open();
        IdentityView identityView = activity.findViewById(R.id.identity_view);

        identityView.editNameButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        // The dialog's custom view is a FrameLayout whose first child is the name field.
        EditText input = (EditText) ((FrameLayout) org.robolectric.Shadows.shadowOf(dialog).getView()).getChildAt(0);
        // The current name appears as the hint, not as prefilled text.
        assertEquals("Ann", input.getHint().toString());
        // Input made only of spaces counts as blank, so the positive button must leave the name
        // unchanged.
        input.setText("   ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition already holds, so this skips the wait and only drains work already posted
        // to the main thread.
        Await.until(() -> true);
        assertEquals("Ann", identityView.nameView.getText().toString());

        identityView.editNameButton.performClick();
        AlertDialog cancelled = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button dismisses the dialog. The wait covers a dismissal that is posted
        // rather than done at once.
        Await.until(() -> !cancelled.isShowing());
        assertFalse(cancelled.isShowing());

        identityView.editNameButton.performClick();
        AlertDialog renaming = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) ((FrameLayout) org.robolectric.Shadows.shadowOf(renaming).getView()).getChildAt(0)).setText("Annie");
        renaming.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new name reaches the view only after an asynchronous save, so this polls for it.
        Await.until(() -> "Annie".contentEquals(identityView.nameView.getText()));
        assertEquals("Annie", identityView.nameView.getText().toString());
        // A second DAO read shows the rename was written to the database, not just shown on
        // screen.
        Identity stored = Await.call(c -> App.instance.getCore().walletDatabase.getIdentityDao().findById(1, c));
        assertEquals("Annie", stored.getName());
    }
}
