/*
 * Shares one zero-length byte array and one zero-length int array; the class has no instances.
 */
package common;

/**
 * Shared empty defaults.
 */
public final class Defaults {
    public static final byte[] emptyBytes = new byte[0];

    public static final int[] emptyInts = new int[0];

    private Defaults() {
    }
}
