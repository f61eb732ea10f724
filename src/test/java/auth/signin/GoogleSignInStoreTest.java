/*
 * Checks that the sign-in store is one shared instance and that it reads the default account from
 * a private preferences file in two steps. A default-account key holds an id, and a second key
 * built from that id holds the account as JSON. A missing or unreadable step must give null rather
 * than throw, and only a complete record yields an account.
 */
package auth.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readsTheStoredDefaultAccount() {
        // Clearing the shared field makes getInstance build a new store, so a store cached by an
        // earlier test cannot carry its state into this one.
        GoogleSignInStore.instance = null;
        GoogleSignInStore store = GoogleSignInStore.getInstance(context);
        assertSame(store, GoogleSignInStore.getInstance(context));
        assertNull(store.getDefaultSignInAccount());

        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
        prefs.edit().putString("defaultGoogleSignInAccount", "42").commit();
        // The default key alone is not enough: an id with no account record under its own key
        // still reads as no account.
        assertNull(store.getDefaultSignInAccount());
        prefs.edit().putString("googleSignInAccount:42", "not json").commit();
        // A record that does not parse is treated as no account, not raised as an exception.
        assertNull(store.getDefaultSignInAccount());
        prefs.edit().putString("googleSignInAccount:42",
                "{\"id\":\"42\",\"email\":\"ann@example.com\",\"displayName\":\"Ann\",\"expirationTime\":0,"
                        + "\"obfuscatedIdentifier\":\"x42\",\"grantedScopes\":[\"email\"]}").commit();
        assertEquals("ann@example.com", store.getDefaultSignInAccount().getEmail());
    }
}
