/*
 * Keeps one process-wide store over a private shared-preferences file and reads a saved Google
 * sign-in account from it. Callers get the store through getInstance. getDefaultSignInAccount
 * first reads the default account id and then the JSON stored under that id. Each read goes
 * through getString under a per-store lock.
 */
package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class GoogleSignInStore {
    public static GoogleSignInStore instance;
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public final ReentrantLock prefsLock = new ReentrantLock();
    public final SharedPreferences prefs;

    public GoogleSignInStore(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    @RecentlyNonNull
    public static GoogleSignInStore getInstance(@RecentlyNonNull Context context) {
        Objects.requireNonNull(context, "null reference");
        instanceLock.lock();
        try {
            if (instance == null) {
                // The application context is cached, so the store never holds the caller's
                // activity or service context. Later calls return the first instance whatever
                // context they pass.
                instance = new GoogleSignInStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    public final String getString(String key) {
        this.prefsLock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            this.prefsLock.unlock();
        }
    }

    @RecentlyNullable
    public final GoogleSignInAccount getDefaultSignInAccount() {
        // This is a two-step lookup: an empty or missing default id, or a missing JSON entry for
        // that id, yields null. For id "abc" the account is read from key
        // "googleSignInAccount:abc".
        String accountId = getString("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(accountId)) {
            String accountJson = getString("googleSignInAccount:" + accountId);
            if (accountJson != null) {
                try {
                    return GoogleSignInAccount.zab(accountJson);
                } catch (JSONException e) {
                    // Stored JSON that cannot be parsed is reported as no account instead of being
                    // thrown to the caller.
                    return null;
                }
            }
        }
        return null;
    }
}
