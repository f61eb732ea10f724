/*
 * Thrown by CodedOutput when the target buffer cannot take the next byte or byte array.
 */
package app.proto;

import java.io.IOException;

/**
 * CodedOutput's buffer has no room left: position and limit of the buffer when the write failed.
 */
public final class BufferFullException extends IOException {
    public BufferFullException(int position, int limit) {
        // Example: writing into a full ten-byte buffer gives "Out of space: position 10, limit
        // 10".
        super("Out of space: position " + position + ", limit " + limit);
    }
}
