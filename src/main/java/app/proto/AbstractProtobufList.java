/*
 * A list that can be frozen. Changes are allowed while isMutable is true; subclasses call
 * ensureIsMutable before each change.
 */
package app.proto;

import java.util.AbstractList;

/**
 * A list that can be frozen: once isMutable is false, every change throws.
 */
public abstract class AbstractProtobufList extends AbstractList<Object> implements ProtobufList {
    /**
     * Starts out true. Setting it to false freezes the list, and nothing shown here turns it back
     * on.
     */
    public boolean isMutable = true;

    public final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
