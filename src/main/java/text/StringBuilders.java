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

    /**
     * Appends the int and the char, then returns the text.
     */
    public static String appendAndToString(StringBuilder builder, int value, char last) {
        return builder.append(value).append(last).toString();
    }
}
