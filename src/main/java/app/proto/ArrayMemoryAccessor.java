/*
 * Handles List-typed fields that are reached through raw field offsets. The offset must name a
 * List field that exists in both target and source.
 */
package app.proto;

import java.util.ArrayList;
import java.util.List;

/**
 * List fields at a field offset: clearing empties the list, copying gives the target its own copy
 * of the source's list.
 */
public final class ArrayMemoryAccessor extends MemoryAccessor {
    @Override
    public void clearField(Object message, long offset) {
        // A null list is left null. A non-null list is emptied in place, so anything else holding
        // that same list sees it emptied too.
        List<?> list = (List<?>) UnsafeAccess.UNSAFE.getObject(message, offset);
        if (list != null) {
            list.clear();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <L> void copyField(Object target, Object source, long offset) {
        List<L> list = (List<L>) UnsafeAccess.UNSAFE.getObject(source, offset);
        // The target gets a new ArrayList, so later changes to one message's list do not reach the
        // other. The elements themselves are shared.
        UnsafeAccess.UNSAFE.putObject(target, offset, list == null ? null : new ArrayList<>(list));
    }
}
