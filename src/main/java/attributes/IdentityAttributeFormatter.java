/*
 * Builds the label and value that a row shows for an identity attribute. The label comes from an
 * app string resource named after the key when one exists.
 */
package attributes;

import android.content.Context;

import kotlin.Pair;

/**
 * Turns an identity attribute (key, value) into the (label, value) a row shows.
 */
public final class IdentityAttributeFormatter {
    private IdentityAttributeFormatter() {
    }

    /**
     * The label is the string resource named for the key where one exists, else the key.
     */
    public static Pair<String, String> format(Context context, Pair<String, String> attribute) {
        String key = attribute.getFirst();
        // getIdentifier returns 0 when the package has no string resource with that name.
        int labelId = context.getResources().getIdentifier(key, "string", context.getPackageName());
        // Example: a key with no matching resource, such as "x", gives the label "x", and the
        // value is passed through unchanged.
        String label = labelId != 0 ? context.getString(labelId) : key;
        return new Pair<>(label, attribute.getSecond());
    }
}
