/*
 * Streams camera preview frames into a QrCodeDetector whose processor is a BarcodeScanListener
 * bound to this activity. An accepted address arrives through ScanQRViewModel.addressLiveData and
 * ends the screen. The camera opens in onResume and is released in onPause. The preview starts
 * only once both the camera and the surface exist, whichever comes first. The detector lasts
 * across pauses and is released in onDestroy.
 */
package com.quadelin.wallet.ui.recipient.scanqr;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import app.scanqr.BarcodeScanListener;

import java.io.IOException;
import java.nio.ByteBuffer;

import software.quadelin.mobilewallet.seedphrase.testnet.R;

import util.Diagnostics;

import vision.barcode.QrCodeDetector;
import vision.detection.Frame;

/**
 * Scans a recipient's address from a QR code with the camera. The accepted address comes back in
 * the result intent's EXTRA_ADDRESS.
 */
public class ScanQRActivity extends AppCompatActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {
    public static final String EXTRA_ADDRESS = "address";

    public boolean qrCodeHandled;

    public ScanQRViewModel viewModel;

    public long lastInvalidCodeTime;

    /**
     * Created with the activity and kept across pauses, so frames from every resume go to the same
     * detector.
     */
    public final QrCodeDetector detector = new QrCodeDetector();

    public Camera camera;

    /**
     * surfaceCreated sets it and surfaceDestroyed clears it. startPreview needs it to be non-null.
     */
    private SurfaceHolder surface;

    /**
     * Starts at 0 for each activity instance and is not reset on resume, so ids keep rising across
     * pauses.
     */
    private int frameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.scan_qr_title);
        viewModel = new ViewModelProvider(this).get(ScanQRViewModel.class);
        viewModel.addressLiveData.observe(this, address -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ADDRESS, address));
            finish();
        });
        // The processor is assigned while holding detector.lock, so code that reads it under the
        // same lock sees the assignment.
        synchronized (detector.lock) {
            detector.processor = new BarcodeScanListener(this);
        }
        ((SurfaceView) findViewById(R.id.camera_preview)).getHolder().addCallback(this);
        if (!cameraGranted()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    private boolean cameraGranted() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The permission's request pauses this screen, so the camera opens here once it is granted;
     * refused, the screen stays without it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!cameraGranted()) {
            return;
        }
        // Opened on every resume and released on every pause, so the camera is never held while
        // the screen is in the background.
        camera = Camera.open();
        camera.setPreviewCallback(this);
        startPreview();
    }

    /**
     * The preview runs once the camera is open and its surface exists.
     */
    private void startPreview() {
        // Called from both onResume and surfaceCreated. Whichever runs second finds both present
        // and starts the preview; for example, if the surface is created first, the preview starts
        // when the camera opens on resume.
        if (camera == null || surface == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surface);
        } catch (IOException e) {
            // On failure the preview does not start, so no frames reach the detector until the
            // next resume or surface creation.
            Diagnostics.INSTANCE.log("Camera preview failed: " + e);
            return;
        }
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing it keeps a later startPreview from using a destroyed surface.
        surface = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is removed before stopping and releasing, so no frame is delivered for
            // a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released only here and not in onPause, so one detector serves every resume of this
        // screen.
        detector.release();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera previewCamera) {
        // Size and format are read from the camera's current parameters on every frame.
        Camera.Parameters parameters = previewCamera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        Frame frame = new Frame();
        frame.metadata.width = size.width;
        frame.metadata.height = size.height;
        frame.metadata.format = parameters.getPreviewFormat();
        // Post-increment, so the first frame gets id 0 and the next gets 1.
        frame.metadata.id = frameId++;
        frame.metadata.timestamp = System.currentTimeMillis();
        // Wraps the callback's array without copying, so the detector reads the camera's buffer as
        // it is.
        frame.data = ByteBuffer.wrap(data);
        // Frames that arrive while the detector is not ready are dropped, not queued.
        if (detector.isReady()) {
            detector.process(frame);
        }
    }
}
