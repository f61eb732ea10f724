/*
 * Walks a ByteString from front to back, boxing each byte as a Byte, up to a limit fixed at
 * construction, and refuses removal.
 */
package app.proto;

import com.google.protobuf.ByteString;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteIterator implements Iterator {
  public final ByteString bytes;
  public int index;

  public final int limit;

  public ByteIterator(ByteString byteString) {
    this.bytes = byteString;
    this.index = 0;
    // The size is read once here, and hasNext compares index against it.
    this.limit = byteString.size();
  }

  @Override
  public final boolean hasNext() {
    return this.index < this.limit;
  }

  @Override
  public final Object next() {
    try {
      // index advances even if byteAt throws. The IndexOutOfBoundsException becomes the
      // NoSuchElementException that Iterator requires.
      return Byte.valueOf(this.bytes.byteAt(this.index++));
    } catch (IndexOutOfBoundsException e) {
      throw new NoSuchElementException(e.getMessage());
    }
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
