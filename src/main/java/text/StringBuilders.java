package text;

/**
 * StringBuilder helpers.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /**
     * A capacity for the string and n more characters.
     */
    public static int capacity(String string, int n) {
        return string.length() + n;
    }
}
