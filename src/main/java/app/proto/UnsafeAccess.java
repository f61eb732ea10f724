/*
 * Gets the sun.misc.Unsafe instance once, for the memory accessors' offset-based reads and writes.
 */
package app.proto;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Field access by offset for the memory accessors.
 */
final class UnsafeAccess {
    static final Unsafe UNSAFE;

    static {
        try {
            // The instance is read from Unsafe's private static theUnsafe field, so the object
            // passed to get is null.
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure stops class initialization. After that, every use of
            // UnsafeAccess fails with a class-initialization error.
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeAccess() {
    }
}
