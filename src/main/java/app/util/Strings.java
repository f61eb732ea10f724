package app.util;

public final class Strings {
    private Strings() {
    }

    /**
     * first + firstValue + second + secondValue, built with the given capacity.
     */
    public static String join(int capacity, String first, int firstValue, String second, int secondValue) {
        return new StringBuilder(capacity).append(first).append(firstValue).append(second).append(secondValue).toString();
    }
}
