package app.proto;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * Elements are stored as String, ByteString or byte[]. get hands back a String and may replace the
 * stored element with the decoded one.
 */
public final class LazyStringArrayList extends AbstractProtobufList implements LazyStringList, RandomAccess {
  public final ArrayList list;

  static {
    new LazyStringArrayList(10).isMutable = false;
  }

  public LazyStringArrayList(int capacity) {
    super();
    ArrayList arrayList = new ArrayList(capacity);
    this.list = arrayList;
  }

  /**
   * Anything that is neither String nor ByteString is cast to byte[], so any other element type throws
   * ClassCastException.
   */
  public static String asString(Object obj) {
    if (obj instanceof String) {
      return (String) obj;
    }
    if (obj instanceof ByteString) {
      ByteString byteString = (ByteString) obj;
      return byteString.size() == 0 ? "" : byteString.toString(Internal.UTF_8);
    }
    byte[] bytes = (byte[]) obj;
    return new String(bytes, Internal.UTF_8);
  }

  @Override
  public final Object get(int index) {
    Object obj = this.list.get(index);
    if (obj instanceof String) {
      return (String) obj;
    }
    if (obj instanceof ByteString) {
      ByteString byteString = (ByteString) obj;
      String str = byteString.size() == 0 ? "" : byteString.toString(Internal.UTF_8);
      // The decoded string replaces the ByteString only when isValidUtf8() is true. Otherwise every get decodes
      // again.
      if (byteString.isValidUtf8()) {
        this.list.set(index, str);
      }
      return str;
    }
    byte[] bytes = (byte[]) obj;
    String str = new String(bytes, Internal.UTF_8);
    // A byte[] is replaced by its string only when isValidUtf8 returns true over the whole array.
    if (com.google.protobuf.Internal.isValidUtf8(bytes)) {
      this.list.set(index, str);
    }
    return str;
  }

  @Override
  public final LazyStringList asUnmodifiable() {
    // An instance that is already frozen is returned as is, without a wrapper.
    return this.isMutable ? new UnmodifiableLazyStringList(this) : this;
  }

  public LazyStringArrayList(ArrayList<Object> arrayList) {
    this.list = arrayList;
  }

  @Override
  public final List<?> asUnmodifiableList() {
    return Collections.unmodifiableList(this.list);
  }

  @Override
  public final void add(int index, Object obj) {
    String str = (String) obj;
    ensureIsMutable();
    this.list.add(index, str);
    this.modCount++;
  }

  @Override
  public final boolean addAll(int index, Collection<? extends Object> collection) {
    ensureIsMutable();
    // Taking the other list's raw view copies its stored elements as they are, instead of decoding
    // each one through get.
    if (collection instanceof LazyStringList) {
      collection = ((LazyStringList) collection).asUnmodifiableList();
    }
    boolean addAll = this.list.addAll(index, collection);
    this.modCount++;
    return addAll;
  }

  @Override
  public final boolean addAll(Collection<? extends Object> collection) {
    return addAll(size(), collection);
  }

  @Override
  public final void clear() {
    ensureIsMutable();
    this.list.clear();
    this.modCount++;
  }

  @Override
  public final ProtobufList mutableCopyWithCapacity(int capacity) {
    // A capacity smaller than size is rejected. The copy shares element references with this list.
    if (capacity >= size()) {
      ArrayList arrayList = new ArrayList(capacity);
      arrayList.addAll(this.list);
      return new LazyStringArrayList(arrayList);
    }
    throw new IllegalArgumentException();
  }

  @Override
  public final Object remove(int index) {
    ensureIsMutable();
    Object remove = this.list.remove(index);
    this.modCount++;
    // A raw element is decoded before it is returned, so callers always get a String.
    return asString(remove);
  }

  @Override
  public final Object set(int index, Object obj) {
    String str = (String) obj;
    ensureIsMutable();
    return asString(this.list.set(index, str));
  }

  @Override
  public final int size() {
    return this.list.size();
  }

  @Override
  public final Object getRaw(int index) {
    return this.list.get(index);
  }
}
