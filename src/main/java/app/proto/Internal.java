/*
 * Shared constants and helpers for the proto classes: a UTF-8 charset alias and a boolean hash.
 */
package app.proto;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Internal {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Internal() {
    }

    /**
     * As List.hashCode hashes a Boolean: 1231 for true, 1237 for false.
     */
    public static int hashBoolean(boolean value) {
        return value ? 1231 : 1237;
    }
}
