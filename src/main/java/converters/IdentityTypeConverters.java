/*
 * Turns identity providers and identity objects into Gson JSON text and back, with each pair using
 * the same class, so text written by a from... method parses back into that class.
 */
package converters;

import com.google.gson.Gson;
import com.quadelin.wallet.data.model.IdentityObject;
import com.quadelin.wallet.data.model.IdentityProvider;

/**
 * Identity columns as Gson JSON. A from... method writes null as the text "null", which the
 * to... methods read back as null.
 */
public final class IdentityTypeConverters {
    /**
     * One Gson instance with default settings serves all four methods.
     */
    private final Gson gson = new Gson();

    public String fromIdentityProvider(IdentityProvider provider) {
        return gson.toJson(provider);
    }

    public IdentityProvider toIdentityProvider(String json) {
        return gson.fromJson(json, IdentityProvider.class);
    }

    public String fromIdentityObject(IdentityObject identityObject) {
        return gson.toJson(identityObject);
    }

    public IdentityObject toIdentityObject(String json) {
        return gson.fromJson(json, IdentityObject.class);
    }
}
