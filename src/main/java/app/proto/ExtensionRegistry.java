package app.proto;

import java.util.Collections;
import java.util.HashMap;

public final class ExtensionRegistry {
    public static final ExtensionRegistry empty;

    /**
     * Any failure in finding or calling getEmptyRegistry falls back to the built-in empty
     * registry.
     */
    public static ExtensionRegistry getInstance() {
        // Uses the registry class found at runtime, if any, else the built-in empty one.
        Class<?> cls = ExtensionRegistryLoader.registryClass;
        if (cls != null) {
            try {
                return (ExtensionRegistry) cls.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception unused) {
            }
        }
        return empty;
    }

    public ExtensionRegistry() {
        new HashMap();
    }

    public ExtensionRegistry(boolean empty) {
        Collections.emptyMap();
    }

    static {
        // Probes for the full protobuf runtime; its absence is expected.
        try {
            Class.forName("com.google.protobuf.Extension");
        } catch (ClassNotFoundException unused) {
        }
        // empty is built after the probe, whose result is not kept.
        empty = new ExtensionRegistry(true);
    }
}
