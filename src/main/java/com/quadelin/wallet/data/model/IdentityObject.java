/*
 * Wraps an identity's attribute map and never hands out null.
 */
package com.quadelin.wallet.data.model;

import java.util.Map;
import java.util.TreeMap;

/**
 * The identity's attributes as name -> value, stored as Gson JSON in identity_object.
 */
public final class IdentityObject {
    private final Map<String, String> attributes;

    public IdentityObject(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public Map<String, String> getAttributes() {
        // When the map is null, a new empty TreeMap is returned on each call. It is not stored, so
        // anything written into it is lost.
        return attributes == null ? new TreeMap<>() : attributes;
    }
}
