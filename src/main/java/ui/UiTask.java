/*
 * Posted as a Runnable so scanner results reach the screen on the UI thread; the activity, barcode
 * and kind are fixed at construction and read when run executes.
 */
package ui;

import android.widget.Toast;

import com.quadelin.wallet.ui.recipient.scanqr.ScanQRActivity;

import software.quadelin.mobilewallet.seedphrase.testnet.R;

import vision.barcode.Barcode;

/**
 * Work the scanner hands to the UI thread: kind 1 hands the accepted code back, kind 7 shows the
 * invalid-code message.
 */
public final class UiTask implements Runnable {
    public final ScanQRActivity activity;

    public final Barcode barcode;

    public final int kind;

    public UiTask(ScanQRActivity activity, Barcode barcode, int kind) {
        this.activity = activity;
        this.barcode = barcode;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1 or 7 does nothing.
        if (kind == 1) {
            // Kind 1 needs a non-null barcode, whose display text goes to the view model.
            activity.viewModel.onAddressScanned(barcode.displayValue);
        } else if (kind == 7) {
            // Kind 7 never reads the barcode, so it may be null for this kind.
            Toast.makeText(activity, R.string.scan_qr_invalid, Toast.LENGTH_SHORT).show();
        }
    }
}
