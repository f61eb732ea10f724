/*
 * Opens the app's private preferences file once per instance and stores a password there as the
 * lowercase hexadecimal SHA-256 digest of its UTF-8 bytes. hash is static, so other code can
 * compute the same text and compare it with the stored value.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's settings. The password is kept only as its SHA-256 hash, in the app's
 * SharedPreferences.
 */
public final class Repository {
    public static final String PREFERENCES = "wallet_preferences";

    public static final String KEY_PASSWORD_HASH = "password_hash";

    private final SharedPreferences preferences;

    public Repository(Context context) {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void savePassword(String password) {
        // apply updates memory at once and writes to disk in the background. A null password
        // throws inside hash before anything is stored.
        preferences.edit().putString(KEY_PASSWORD_HASH, hash(password)).apply();
    }

    public static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x prints a negative byte as its unsigned value, so every byte gives exactly
                // two digits and the result is always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
