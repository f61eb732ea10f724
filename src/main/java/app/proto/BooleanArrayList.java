/*
 * Keeps a growable list of primitive booleans in an array whose first size slots hold the
 * elements; slots past size are spare capacity. Boxed List calls such as get, set and add convert
 * to and from Boolean and go through checkIndex or insertBoolean. Every changing method calls
 * ensureIsMutable. The two-argument constructor adopts the array it is given, while
 * mutableCopyWithCapacity passes it a fresh copy.
 */
package app.proto;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class BooleanArrayList extends AbstractProtobufList implements RandomAccess {
  public int size;
  public boolean[] array;

  static {
    BooleanArrayList booleanArrayList = new BooleanArrayList();
    booleanArrayList.isMutable = false;
  }

  public BooleanArrayList() {
    super();
    // Starts with room for 10 values, so the eleventh insert is the first to grow the array.
    boolean[] initialArray = new boolean[10];
    this.array = initialArray;
    this.size = 0;
  }

  @Override
  public final boolean addAll(Collection<? extends Object> collection) {
    ensureIsMutable();
    Charset charset = Internal.UTF_8;
    Objects.requireNonNull(collection);
    if (!(collection instanceof BooleanArrayList)) {
      return super.addAll(collection);
    }
    BooleanArrayList booleanArrayList = (BooleanArrayList) collection;
    int otherSize = booleanArrayList.size;
    if (otherSize == 0) {
      // Appending an empty list reports no change and leaves modCount alone.
      return false;
    }
    int currentSize = this.size;
    // Rejects a total above Integer.MAX_VALUE before adding, so newSize cannot wrap negative.
    if (Integer.MAX_VALUE - currentSize < otherSize) {
      throw new OutOfMemoryError();
    }
    int newSize = currentSize + otherSize;
    boolean[] currentArray = this.array;
    if (newSize > currentArray.length) {
      // Grows to exactly the combined size, not by insertBoolean's factor; e.g. 10 slots holding
      // 8, plus 5 more, become 13 slots.
      this.array = Arrays.copyOf(currentArray, newSize);
    }
    System.arraycopy(booleanArrayList.array, 0, this.array, this.size, booleanArrayList.size);
    this.size = newSize;
    this.modCount++;
    return true;
  }

  public final String makeOutOfBoundsMessage(int index) {
    return "Index:" + index + ", Size:" + this.size;
  }

  /**
   * Uses the given array without copying; its length must be at least size, because the other
   * methods index up to size.
   */
  public BooleanArrayList(boolean[] array, int size) {
    this.array = array;
    this.size = size;
  }

  @Override
  public final void add(int index, Object obj) {
    insertBoolean(index, ((Boolean) obj).booleanValue());
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BooleanArrayList)) {
      return super.equals(obj);
    }
    BooleanArrayList booleanArrayList = (BooleanArrayList) obj;
    if (this.size != booleanArrayList.size) {
      return false;
    }
    boolean[] otherArray = booleanArrayList.array;
    // Only the first size slots are compared, so values left in spare capacity never change the
    // result.
    for (int index = 0; index < this.size; index++) {
      if (this.array[index] != otherArray[index]) {
        return false;
      }
    }
    return true;
  }

  public final void addBoolean(boolean value) {
    insertBoolean(this.size, value);
  }

  @Override
  public final Object get(int index) {
    checkIndex(index);
    return Boolean.valueOf(this.array[index]);
  }

  @Override
  public final int hashCode() {
    int hash = 1;
    for (int index = 0; index < this.size; index++) {
      // Folds only live elements with multiplier 31 from 1, so lists that equals above calls equal
      // get equal hashes.
      hash = (hash * 31) + Internal.hashBoolean(this.array[index]);
    }
    return hash;
  }

  public final void insertBoolean(int index, boolean value) {
    ensureIsMutable();
    // index may equal size, which appends at the end.
    if (index >= 0 && index <= this.size) {
      boolean[] currentArray = this.array;
      int currentSize = this.size;
      if (currentSize < currentArray.length) {
        System.arraycopy(currentArray, index, currentArray, index + 1, currentSize - index);
      } else {
        // Grow by half again when the backing array is full.
        boolean[] grownArray = new boolean[(((currentSize * 3) / 2) + 1)];
        // The new length is size*3/2+1, e.g. 10 grows to 16, and the +1 lets a zero-length array
        // grow to 1; the prefix and tail are copied around a gap at index.
        System.arraycopy(currentArray, 0, grownArray, 0, index);
        System.arraycopy(this.array, index, grownArray, index + 1, this.size - index);
        this.array = grownArray;
      }
      this.array[index] = value;
      this.size++;
      this.modCount++;
      return;
    }
    throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
  }

  public final void checkIndex(int index) {
    if (index < 0 || index >= this.size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
    }
  }

  @Override
  public final ProtobufList mutableCopyWithCapacity(int capacity) {
    // A capacity below size throws IllegalArgumentException, and Arrays.copyOf fills extra slots
    // with false.
    if (capacity >= this.size) {
      return new BooleanArrayList(Arrays.copyOf(this.array, capacity), this.size);
    }
    throw new IllegalArgumentException();
  }

  @Override
  public final Object remove(int index) {
    ensureIsMutable();
    checkIndex(index);
    boolean[] currentArray = this.array;
    boolean value = currentArray[index];
    int currentSize = this.size;
    if (index < currentSize - 1) {
      System.arraycopy(currentArray, index + 1, currentArray, index, currentSize - index - 1);
    }
    this.size--;
    this.modCount++;
    return Boolean.valueOf(value);
  }

  @Override
  public final boolean remove(Object obj) {
    ensureIsMutable();
    for (int index = 0; index < this.size; index++) {
      // Only the first match is removed; a null obj throws NullPointerException, and non-Boolean
      // values never match.
      if (obj.equals(this.array[index])) {
        boolean[] currentArray = this.array;
        System.arraycopy(currentArray, index + 1, currentArray, index, this.size - index - 1);
        this.size--;
        this.modCount++;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void removeRange(int fromIndex, int toIndex) {
    ensureIsMutable();
    if (toIndex >= fromIndex) {
      boolean[] currentArray = this.array;
      // Shifts the tail down over the span; e.g. size 5 with range 1..3 moves elements 3 and 4 to
      // slots 1 and 2 and leaves size 3. Equal indexes remove nothing but still bump modCount.
      System.arraycopy(currentArray, toIndex, currentArray, fromIndex, this.size - toIndex);
      this.size -= toIndex - fromIndex;
      this.modCount++;
      return;
    }
    throw new IndexOutOfBoundsException("toIndex < fromIndex");
  }

  @Override
  public final Object set(int index, Object obj) {
    // The cast runs before the mutability check, so a non-Boolean throws ClassCastException even
    // on a frozen list; modCount stays unchanged.
    boolean booleanValue = ((Boolean) obj).booleanValue();
    ensureIsMutable();
    checkIndex(index);
    boolean[] currentArray = this.array;
    boolean previous = currentArray[index];
    currentArray[index] = booleanValue;
    return Boolean.valueOf(previous);
  }

  @Override
  public final int size() {
    return this.size;
  }
}
