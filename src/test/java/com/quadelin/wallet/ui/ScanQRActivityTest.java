/*
 * Tests the QR scanning screen and the helpers behind it. A QR code is drawn into a fake camera
 * preview frame and fed to the activity, which either finishes with the address or shows a
 * rate-limited toast. Other tests cover asking for the camera permission and opening the camera
 * once it is granted. The detector's lifecycle is checked, along with the Base58Check validator
 * that decides which text counts as an address. The last test covers how VisionLog attaches the
 * stack trace depending on the loggable level.
 */
package com.quadelin.wallet.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quadelin.wallet.ui.recipient.scanqr.ScanQRActivity;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import software.quadelin.mobilewallet.seedphrase.testnet.R;

import util.CodeValidator;
import vision.barcode.QrCodeDetector;
import vision.detection.Frame;
import vision.detection.VisionLog;

@RunWith(RobolectricTestRunner.class)
public class ScanQRActivityTest {
    /**
     * A string the validator accepts. The failing inputs below are built by changing one character
     * of it.
     */
    private static final String ADDRESS = "1A1zP1eP5QGefi2DMPTfTL5SLmv7DivfNa";

    /**
     * A camera preview frame (its luminance plane) showing the text as a QR code.
     */
    private static byte[] preview(Camera camera, String text) throws Exception {
        // The frame uses the camera's own preview size, so the activity decodes it with the width
        // and height it expects.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // QRCodeWriter scales the code, quiet zone included, to fill the whole requested size.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // Width times height times 3/2 is the size of an NV21 frame: a full luminance plane plus a
        // half-size interleaved chroma plane. For example, a 4 by 4 frame gives 24 bytes. The
        // chroma part stays zero.
        byte[] data = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules become black (0) and light modules white (255) in the luminance
                // plane.
                data[y * size.width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return data;
    }

    @Test
    public void aValidAddressFinishesWithItAndLaterCodesAreIgnored() throws Exception {
        // The permission is granted before setup, so the activity opens the camera at once and
        // activity.camera is set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanQRActivity activity = Robolectric.buildActivity(ScanQRActivity.class).setup().get();
        Camera camera = activity.camera;
        // The shadow delivers the frame to the preview callback the activity registered.
        shadowOf(camera).invokePreviewCallback(preview(camera, ADDRESS));
        // The result and finish() run as posted main-thread work, so the looper is drained before
        // checking them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(ADDRESS, shadowOf(activity).getResultIntent().getStringExtra(ScanQRActivity.EXTRA_ADDRESS));

        // The frame is fed straight in after the activity has finished. No toast may appear, even
        // though the text is invalid.
        activity.onPreviewFrame(preview(camera, "not an address"), camera);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void withoutTheGrantThePermissionIsAskedAndTheCameraOpensOnceGranted() {
        // No grant this time, so setup leaves the camera closed and asks for the permission.
        ActivityController<ScanQRActivity> controller = Robolectric.buildActivity(ScanQRActivity.class).setup();
        ScanQRActivity activity = controller.get();
        assertNull(activity.camera);
        assertFalse(activity.isFinishing());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The host creates the preview's surface.
        activity.surfaceCreated(((SurfaceView) activity.findViewById(R.id.camera_preview)).getHolder());

        // The user allows it in the request's dialog, which pauses the screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Pausing and resuming with the grant in place opens the camera. The surface created above
        // lets the preview start.
        controller.pause().resume();
        assertTrue(shadowOf(activity.camera).isPreviewing());
    }

    @Test
    public void anInvalidCodeIsReportedAtMostEveryTwoSeconds() throws Exception {
        // No grant and no activity camera here, so a camera opened directly provides the frames.
        ScanQRActivity activity = Robolectric.buildActivity(ScanQRActivity.class).setup().get();
        Camera camera = Camera.open();
        byte[] invalid = preview(camera, "not an address");
        activity.onPreviewFrame(invalid, camera);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Invalid QR code", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The stamp records when the toast was shown and is the base for the two-second window.
        assertTrue(activity.lastInvalidCodeTime > 0);

        // A second invalid frame inside the window shows no new toast, so the count stays at 1.
        activity.onPreviewFrame(invalid, camera);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());

        // Pushing the stamp back by 2001 ms, just past the window, lets the next invalid frame
        // show a second toast.
        activity.lastInvalidCodeTime -= 2001;
        activity.onPreviewFrame(invalid, camera);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void theDetectorNeedsAProcessorAndStopsWhenReleased() {
        QrCodeDetector detector = new QrCodeDetector();
        Frame frame = new Frame();
        frame.metadata.width = 4;
        frame.metadata.height = 4;
        // 16 bytes fill a 4 by 4 luminance plane. All are zero, so the frame holds no code.
        frame.data = ByteBuffer.wrap(new byte[16]);
        assertEquals(0, detector.detectObjects(frame).size());
        // With no processor set, process throws instead of passing the results on.
        assertThrows(IllegalStateException.class, () -> detector.process(frame));
        assertTrue(detector.isReady());
        detector.release();
        assertFalse(detector.isReady());
    }

    @Test
    public void theValidatorAcceptsOnlyBase58CheckText() {
        CodeValidator validator = new CodeValidator();
        assertTrue(validator.isValid(ADDRESS));
        // A changed last character breaks the checksum.
        assertFalse(validator.isValid("1A1zP1eP5QGefi2DMPTfTL5SLmv7DivfNb"));
        // '0' is not in the Base58 alphabet.
        assertFalse(validator.isValid("0A1zP1eP5QGefi2DMPTfTL5SLmv7DivfNa"));
        // Too short to carry the four-byte checksum.
        assertFalse(validator.isValid("11"));
        assertFalse(validator.isValid(" "));
        assertFalse(validator.isValid(null));
    }

    @Test
    public void visionLogAttachesTheTraceOnlyWhenDebugIsLoggable() {
        IOException error = new IOException("closed");
        // At ASSERT an error-level message is not loggable, so logError writes nothing and returns
        // 0.
        ShadowLog.setLoggable("Vision", Log.ASSERT);
        assertEquals(0, VisionLog.logError(error, "read %s", "failed"));
        assertTrue(ShadowLog.getLogsForTag("Vision").isEmpty());

        ShadowLog.setLoggable("Vision", Log.ERROR);
        VisionLog.logError(error, "read %s", "failed");
        // At ERROR the exception is added to the message as text and no throwable is attached.
        assertEquals("read failed: java.io.IOException: closed", ShadowLog.getLogsForTag("Vision").get(0).msg);
        assertNull(ShadowLog.getLogsForTag("Vision").get(0).throwable);

        ShadowLog.setLoggable("Vision", Log.DEBUG);
        VisionLog.logError(error, "read %s", "failed");
        // Logs pile up under the tag, so the DEBUG entry is the second one. It keeps the plain
        // message and carries the exception itself.
        assertEquals("read failed", ShadowLog.getLogsForTag("Vision").get(1).msg);
        assertEquals(error, ShadowLog.getLogsForTag("Vision").get(1).throwable);
    }
}
