/*
 * Looks up the full protobuf runtime's extension registry class once, when this class is
 * initialized.
 */
package app.proto;

/**
 * The full runtime's registry class, when it is on the class path; null otherwise.
 */
public final class ExtensionRegistryLoader {
    public static final Class<?> registryClass = find("com.google.protobuf.ExtensionRegistry");

    private ExtensionRegistryLoader() {
    }

    private static Class<?> find(String name) {
        try {
            // If the class is found, Class.forName also initializes it. If it is absent, the field
            // stays null for the rest of the process.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
