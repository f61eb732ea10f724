/*
 * Handles Object fields that are reached through raw field offsets, with no copying of the values.
 */
package app.proto;

/**
 * Object fields at a field offset: clearing sets null, copying shares the source's value.
 */
public final class DefaultMemoryAccessor extends MemoryAccessor {
    @Override
    public void clearField(Object message, long offset) {
        // Clearing sets the field itself to null. It does not empty the object the field held.
        UnsafeAccess.UNSAFE.putObject(message, offset, null);
    }

    @Override
    public <L> void copyField(Object target, Object source, long offset) {
        // Copying shares the reference, so a mutable value stays shared between target and source.
        UnsafeAccess.UNSAFE.putObject(target, offset, UnsafeAccess.UNSAFE.getObject(source, offset));
    }
}
