/*
 * Holds one image frame for detection: a pixel buffer that stays null until assigned, and mutable
 * metadata for size, id, timestamp and format.
 */
package vision.detection;

import java.nio.ByteBuffer;

public final class Frame {
    public final FrameMetadata metadata = new FrameMetadata();

    public static final class FrameMetadata {
        public int width;

        public int height;

        public int id;

        public long timestamp;

        public int format;
    }

    public ByteBuffer data = null;
}
