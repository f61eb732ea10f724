/*
 * Declares raw element access and two read-only views for string lists.
 */
package app.proto;

import java.util.List;

public interface LazyStringList extends List<Object> {
  Object getRaw(int index);

  LazyStringList asUnmodifiable();

  List<?> asUnmodifiableList();
}
