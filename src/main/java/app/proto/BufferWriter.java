/*
 * Wraps either a ByteBuffer, for the write methods, or a String, for readVarint, in an untyped
 * field that each method casts to the type it needs. position counts bytes written or chars read,
 * apart from the ByteBuffer's own position, and length reports it. Each write returns this, so
 * calls can be chained.
 */
package app.proto;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;

public final class BufferWriter implements app.io.ByteSink {
  public final Object buffer;

  public int position;

  public BufferWriter(Object obj) {
    this.buffer = obj;
    this.position = 0;
  }

  @Override
  public final app.io.ByteSink writeInt(int value) throws IOException {
    try {
      ((ByteBuffer) this.buffer).putInt(value);
      // position grows only after putInt succeeds, so a failed write leaves the count unchanged.
      this.position += 4;
      return this;
    } catch (IndexOutOfBoundsException | BufferOverflowException | ReadOnlyBufferException e) {
      // A full buffer and a read-only one are rethrown wrapped in IOException.
      throw new IOException(e);
    }
  }

  @Override
  public final app.io.ByteSink writeShort(short value) throws IOException {
    try {
      ((ByteBuffer) this.buffer).putShort(value);
      this.position += 2;
      return this;
    } catch (IndexOutOfBoundsException | BufferOverflowException | ReadOnlyBufferException e) {
      throw new IOException(e);
    }
  }

  @Override
  public final app.io.ByteSink writeByte(byte value) throws IOException {
    try {
      ((ByteBuffer) this.buffer).put(value);
      this.position++;
      return this;
    } catch (IndexOutOfBoundsException | BufferOverflowException | ReadOnlyBufferException e) {
      throw new IOException(e);
    }
  }

  // Decodes an integer stored in the string as 13-bit chunks; chars below 0xD800 end the value.
  public final int readVarint() {
    char currentChar = ((String) buffer).charAt(position++);
    if (currentChar < 0xD800) {
      return currentChar;
    }

    // Example: chars 0xD801 then 0x0041 give 1 from the low 13 bits, then 0x41 << 13 = 0x82000,
    // for 0x82001. The closing char is added without the mask.
    int result = 0x1FFF & currentChar;
    int shift = 13;
    while (true) {
      // Reading past the end of the string throws StringIndexOutOfBoundsException.
      currentChar = ((String) buffer).charAt(position++);
      if (currentChar < 0xD800) {
        result |= currentChar << shift;
        break;
      }
      result |= (0x1FFF & currentChar) << shift;
      shift += 13;
    }

    return result;
  }

  @Override
  public final app.io.ByteSink writeLong(long value) throws IOException {
    try {
      ((ByteBuffer) this.buffer).putLong(value);
      this.position += 8;
      return this;
    } catch (IndexOutOfBoundsException | BufferOverflowException | ReadOnlyBufferException e) {
      throw new IOException(e);
    }
  }

  @Override
  public final int length() {
    return this.position;
  }
}
