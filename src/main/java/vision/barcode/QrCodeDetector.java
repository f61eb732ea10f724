/*
 * Plugs ZXing's QR reader into the frame detector. Each frame's luminance bytes are copied out,
 * binarized and decoded, and a hit comes back as a one-entry array. After release, no frame is
 * decoded and isReady reports false.
 */
package vision.barcode;

import android.util.SparseArray;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.PlanarYUVLuminanceSource;

import java.nio.ByteBuffer;

import vision.detection.Frame;
import vision.detection.FrameDetector;

/**
 * Finds a QR code in a frame's luminance data (the first width * height bytes, as in the
 * camera's NV21 preview frames).
 */
public final class QrCodeDetector extends FrameDetector<Barcode> {
    private final QRCodeReader reader = new QRCodeReader();

    /**
     * volatile, so a release on another thread is seen by the detecting thread.
     */
    private volatile boolean released;

    @Override
    public SparseArray<Barcode> detectObjects(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        ByteBuffer data = frame.data;
        int width = frame.metadata.width;
        int height = frame.metadata.height;
        // Any of these cases gives an empty array; a 640 x 480 frame needs at least 307200 bytes
        // remaining.
        if (released || data == null || data.remaining() < width * height) {
            return found;
        }
        // Only the luminance plane is read; the chroma that follows it is left out.
        byte[] luminance = new byte[width * height];
        // duplicate leaves the frame buffer's own position unchanged; the copy starts at that
        // position.
        data.duplicate().get(luminance);
        // The whole frame is the crop area, and it is not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
        try {
            // At most one code per frame, always under key 0.
            found.put(0, new Barcode(reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText()));
        } catch (ReaderException e) {
            // No readable code in this frame.
        } finally {
            // Runs in finally, so this frame's reader state never carries into the next frame,
            // whether decoding worked or not.
            reader.reset();
        }
        return found;
    }

    @Override
    public boolean isReady() {
        return !released;
    }

    @Override
    public void release() {
        released = true;
    }
}
