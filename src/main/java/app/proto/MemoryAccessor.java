/*
 * Declares clearing and copying of a field at an offset, and creates one shared instance of each
 * of two implementations when the class loads.
 */
package app.proto;

public abstract class MemoryAccessor {
  public static final DefaultMemoryAccessor MEMORY_ACCESSOR;
  public static final ArrayMemoryAccessor ARRAY_ACCESSOR;

  public abstract void clearField(Object message, long offset);

  public abstract <L> void copyField(Object target, Object source, long offset);

  static {
    MEMORY_ACCESSOR = new DefaultMemoryAccessor();
    ARRAY_ACCESSOR = new ArrayMemoryAccessor();
  }
}
