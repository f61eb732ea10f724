/*
 * A protobuf list that can hand out a resized mutable copy of itself.
 */
package app.proto;

import java.util.List;

public interface ProtobufList extends List<Object> {
    /**
     * A mutable copy with room for capacity elements.
     */
    ProtobufList mutableCopyWithCapacity(int capacity);
}
