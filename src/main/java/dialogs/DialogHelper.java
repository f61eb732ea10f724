/*
 * Wraps a dialog body in a padded frame before handing it to the builder, so the view keeps clear
 * of the dialog's left and right edges.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Dialog helpers.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * Makes the view the dialog's body, inset from the dialog's edges.
     */
    public static void setContentView(AlertDialog.Builder builder, Context context, View view) {
        FrameLayout container = new FrameLayout(context);
        // 16 density-independent pixels converted to screen pixels and rounded; at density 2.0
        // this is 32.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        // Top and bottom stay 0.
        container.setPadding(padding, 0, padding, 0);
        container.addView(view);
        builder.setView(container);
    }
}
