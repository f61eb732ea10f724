/*
 * Drives the password repeat screen through Robolectric: a match must store a hash and finish with
 * OK, while a mismatch must store nothing and finish as cancelled. The same file checks that the
 * generated binding for the passcode layout wires its views, that a descendant lookup skips the
 * view it starts from, and that an event releases its content once.
 */
package com.quadelin.wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.binding.AuthSetupBinding;

import com.quadelin.wallet.App;
import com.quadelin.wallet.ui.auth.setuppasswordrepeat.AuthSetupPasswordRepeatActivity;


import data.Repository;

import event.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import software.quadelin.mobilewallet.seedphrase.testnet.R;

import util.ViewLookup;

@RunWith(RobolectricTestRunner.class)
public class AuthSetupPasswordRepeatActivityTest {
    /**
     * The first password goes in as an extra, and setup brings the activity up to a resumed state
     * so its views can be found.
     */
    private static AuthSetupPasswordRepeatActivity open(String expected) {
        Intent intent = new Intent(App.instance, AuthSetupPasswordRepeatActivity.class)
                .putExtra(AuthSetupPasswordRepeatActivity.EXTRA_PASSWORD, expected);
        return Robolectric.buildActivity(AuthSetupPasswordRepeatActivity.class, intent).setup().get();
    }

    /**
     * The text is typed before the click, because the confirm handler reads the field when it
     * runs.
     */
    private static void enter(AuthSetupPasswordRepeatActivity activity, String password) {
        ((EditText) activity.findViewById(R.id.password_edittext)).setText(password);
        ((Button) activity.findViewById(R.id.confirm_button)).performClick();
    }

    /**
     * The result is null when nothing has been stored, which the failing cases rely on.
     */
    private static String storedHash() {
        return App.instance.getSharedPreferences(Repository.PREFERENCES, Context.MODE_PRIVATE).getString(Repository.KEY_PASSWORD_HASH, null);
    }

    @Test
    public void aMatchingPasswordIsStoredHashedAndFinishesWithOk() {
        AuthSetupPasswordRepeatActivity activity = open("secret");
        assertEquals("Repeat password", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        enter(activity, "secret");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Repository.hash("secret"), storedHash());
        assertFalse(storedHash().contains("secret"));
    }

    @Test
    public void aDifferentOrEmptyPasswordFinishesWithoutOk() {
        // Each case uses a fresh activity. An empty entry counts as a mismatch, just like a
        // different word.
        for (String entered : new String[]{"other", ""}) {
            AuthSetupPasswordRepeatActivity activity = open("secret");
            enter(activity, entered);
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
            // Nothing is written on a mismatch; the check relies on the preferences being empty
            // when the test starts.
            assertNull(storedHash());
        }
    }

    @Test
    public void thePasscodeSetupLayoutBinds() {
        // The theme wrapper gives the inflater the app theme, which the layout's themed attributes
        // need when no activity is present.
        AuthSetupBinding binding = AuthSetupBinding.inflate(LayoutInflater.from(new ContextThemeWrapper(App.instance, R.style.AppTheme)));
        // The layout's root view doubles as the container field.
        assertSame(binding.root, binding.container);
        assertEquals(R.id.passcode_view, binding.passcodeView.getId());
        // The toolbar's third view carries the title id.
        assertEquals(R.id.toolbar_title, ((TextView) binding.toolbar.tertiaryView).getId());
    }

    @Test
    public void viewLookupFindsDescendantsOnly() {
        AuthSetupBinding binding = AuthSetupBinding.inflate(LayoutInflater.from(new ContextThemeWrapper(App.instance, R.style.AppTheme)));
        // The root is given an id of its own, and the lookup still misses it, so the view it
        // starts from is never a match.
        binding.root.setId(R.id.divider);
        assertNull(ViewLookup.findChildById(binding.root, R.id.divider));
        // Searching from the error text itself finds nothing, since only descendants are checked.
        assertNull(ViewLookup.findChildById(binding.errorText, R.id.error_textview));
        assertSame(binding.errorText, ViewLookup.findChildById(binding.root, R.id.error_textview));
    }

    @Test
    public void anEventHandsItsContentOutOnce() {
        Event<Boolean> event = new Event<>(true);
        assertEquals(Boolean.TRUE, event.getContentIfNotHandled());
        // The first read marks the event handled, so every later read returns null.
        assertNull(event.getContentIfNotHandled());
    }
}
