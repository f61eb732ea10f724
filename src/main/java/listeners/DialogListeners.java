/*
 * Holds stateless button listeners that any dialog can share.
 */
package listeners;

import android.content.DialogInterface;

/**
 * Shared dialog button listeners.
 */
public final class DialogListeners {
    private DialogListeners() {
    }

    /**
     * Closes the dialog, whichever button was pressed.
     */
    public static final DialogInterface.OnClickListener DISMISS = (dialog, which) -> dialog.dismiss();
}
