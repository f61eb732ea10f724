/*
 * Defines a detector that turns a Frame into detected items keyed by integer id. It wraps them in
 * Detections and hands them to the assigned processor. Subclasses supply detection, readiness and
 * release, while process runs detection and then delivers the results.
 */
package vision.detection;

import android.util.SparseArray;

import androidx.annotation.RecentlyNonNull;

public abstract class FrameDetector<T> {
    public final Object lock = new Object();
    public DetectionProcessor<T> processor;

    public interface DetectionProcessor<T> {
        void onDetectionResult(@RecentlyNonNull Detections<T> detections);

        void onDetectionStopped();
    }

    public static final class Detections<T> {
        public final SparseArray<T> detections;

        public Detections(@RecentlyNonNull SparseArray<T> items) {
            this.detections = items;
        }
    }

    @RecentlyNonNull
    public abstract SparseArray<T> detectObjects(@RecentlyNonNull Frame frame);

    public abstract boolean isReady();

    public final void process(@RecentlyNonNull Frame frame) {
        // Detection runs outside the lock and before the processor check, so the work is done even
        // when delivery then throws.
        SparseArray<T> detectedItems = detectObjects(frame);
        Detections<T> detections = new Detections<>(detectedItems);
        synchronized (this.lock) {
            // The processor is read and called while holding lock, so an assignment made under the
            // same lock cannot change it during a delivery. A null processor throws instead.
            DetectionProcessor<T> detectionProcessor = this.processor;
            if (detectionProcessor != null) {
                detectionProcessor.onDetectionResult(detections);
            } else {
                throw new IllegalStateException("Detector processor must first be set with setProcessor in order to receive detection results.");
            }
        }
    }

    public abstract void release();
}
