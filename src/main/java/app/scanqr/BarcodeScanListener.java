/*
 * Handles barcode detections for the QR scan screen by checking each detected barcode's display
 * value with the app's code validator. The first valid code marks the activity as handled, posts a
 * UI task to the main thread and stops processing the rest of the batch. Invalid codes post a
 * different UI task, throttled by a timestamp kept on the activity. Once the activity's handled
 * flag is set, later barcodes are ignored.
 */
package app.scanqr;

import android.util.SparseArray;


import com.quadelin.wallet.App;
import com.quadelin.wallet.ui.recipient.scanqr.ScanQRActivity;

import kotlin.jvm.internal.Intrinsics;
import ui.UiTask;
import util.Diagnostics;
import vision.barcode.Barcode;
import vision.detection.FrameDetector;

public final class BarcodeScanListener implements FrameDetector.DetectionProcessor<Barcode> {

    public final ScanQRActivity activity;

    public BarcodeScanListener(ScanQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDetectionResult(FrameDetector.Detections<Barcode> detections) {
        SparseArray<Barcode> detectedItems = detections.detections;
        for (int i = 0; i < detectedItems.size(); i++) {
            Barcode barcode = detectedItems.valueAt(i);
            if (barcode != null) {
                Diagnostics.INSTANCE.log("Barcode found " + System.currentTimeMillis());
                // The handled flag lives on the activity, so it persists across detection batches,
                // and once it is true every later barcode is skipped.
                if (!activity.qrCodeHandled) {
                    boolean success;
                    if (activity.viewModel != null) {
                        String code = barcode.displayValue;
                        success = App.instance.getCore().codeValidator.isValid(code);
                        // A failed check writes false, which keeps scanning open for the next
                        // code.
                        activity.qrCodeHandled = success;
                        if (success) {
                            activity.runOnUiThread(new UiTask(activity, barcode, 1));
                            // Stop at the first accepted code
                            return;
                        } else {
                            // Report an invalid code at most once every two seconds
                            long currentTime = System.currentTimeMillis();
                            // Example: failures at 1000 ms and 2500 ms are 1500 apart, so only the
                            // first is reported; a failure at 3100 ms is 2100 after the last
                            // report and is reported too.
                            if (currentTime - activity.lastInvalidCodeTime > 2000) {
                                Diagnostics.INSTANCE.log("Scanned code is not valid: " + barcode.displayValue);
                                activity.runOnUiThread(new UiTask(activity, barcode, 7));
                                activity.lastInvalidCodeTime = currentTime;
                            }
                        }
                    } else {
                        // A missing view model raises Kotlin's uninitialized-property exception,
                        // so the throw null after it is not reached.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public final void onDetectionStopped() {}
}
