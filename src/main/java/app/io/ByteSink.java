/*
 * A byte sink whose write methods return the sink so calls can chain, and which reports how many
 * bytes it has taken.
 */
package app.io;

import java.io.IOException;

/**
 * Takes bytes in big-endian order and counts them.
 */
public interface ByteSink {
    ByteSink writeInt(int value) throws IOException;

    ByteSink writeShort(short value) throws IOException;

    ByteSink writeByte(byte value) throws IOException;

    ByteSink writeLong(long value) throws IOException;

    int length();
}
