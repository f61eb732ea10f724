package app.proto;

/**
 * One extension field of a message of type T.
 */
public final class FieldSetEntry<T> {
}
