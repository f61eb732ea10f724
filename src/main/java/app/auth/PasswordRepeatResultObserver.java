/*
 * Closes the password-repeat screen when the check result arrives, and sets RESULT_OK only when
 * that result is true.
 */
package app.auth;

import android.app.Activity;

import com.quadelin.wallet.ui.auth.setuppasswordrepeat.AuthSetupPasswordRepeatActivity;

import androidx.lifecycle.Observer;

public final class PasswordRepeatResultObserver implements Observer<Object> {
    public final AuthSetupPasswordRepeatActivity activity;

    public PasswordRepeatResultObserver(AuthSetupPasswordRepeatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is unboxed here, so it must be a non-null Boolean; on false, no result code is
        // set before finishing.
        if ((Boolean) obj) {
            this.activity.setResult(Activity.RESULT_OK);
        }
        this.activity.finish();
    }
}
