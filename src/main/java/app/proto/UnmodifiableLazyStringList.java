/*
 * A read-only view over a LazyStringList. Reads pass straight through, so changes to the wrapped
 * list show up in the view.
 */
package app.proto;

import java.util.AbstractList;
import java.util.List;

/**
 * A read-only view of a LazyStringList.
 */
public final class UnmodifiableLazyStringList extends AbstractList<Object> implements LazyStringList {
    /**
     * Only methods that read are overridden. The add, set and remove inherited from AbstractList
     * throw UnsupportedOperationException.
     */
    private final LazyStringList list;

    public UnmodifiableLazyStringList(LazyStringList list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Object getRaw(int index) {
        return list.getRaw(index);
    }

    @Override
    public LazyStringList asUnmodifiable() {
        // The view is already read-only, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public List<?> asUnmodifiableList() {
        // Delegated to the wrapped list, so its own unmodifiable view is returned.
        return list.asUnmodifiableList();
    }
}
