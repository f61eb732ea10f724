/*
 * Declares the abstract operations for finding, mutating, freezing, parsing and serializing a
 * message's extensions, which concrete subclasses supply.
 */
package app.proto;

import java.util.Map;

public abstract class ExtensionSchema<T extends MessageLite<T>> {
    public abstract FieldSetEntry<T> findExtensionByNumber(Object obj);

    public abstract FieldSetEntry<T> findMutableExtension(Object obj);

    public abstract void makeImmutable(Object obj);

    public abstract boolean hasExtensions(MessageOwner messageOwner);

    public abstract void parseExtension(Map.Entry entry);

    public abstract void serializeExtension(Map.Entry entry);
}
