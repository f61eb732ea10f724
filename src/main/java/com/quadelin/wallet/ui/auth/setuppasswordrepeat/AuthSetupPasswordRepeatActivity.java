/*
 * Shows a second password field. When the confirm button is pressed, it sends what was typed,
 * together with the first entry from the intent, to AuthViewModel.checkPasswordRepeat. The answer
 * comes back as an event on resultLiveData, which is unwrapped and handed to
 * PasswordRepeatResultObserver.
 */
package com.quadelin.wallet.ui.auth.setuppasswordrepeat;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthViewModel;
import app.auth.PasswordRepeatResultObserver;
import app.ui.binding.AuthSetupPasswordBinding;
import app.ui.binding.ToolbarBinding;

import software.quadelin.mobilewallet.seedphrase.testnet.R;

/**
 * Asks for the password again; the previous step passes the first entry in EXTRA_PASSWORD.
 * Finishes with RESULT_OK when both match and the password is stored.
 */
public class AuthSetupPasswordRepeatActivity extends AppCompatActivity {
    public static final String EXTRA_PASSWORD = "password";

    public AuthViewModel viewModel;

    public AuthSetupPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AuthSetupPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // inflate's variant 0: warningText holds the toolbar binding, confirmText the password
        // field and errorTextView the confirm button.
        ((TextView) ((ToolbarBinding) binding.warningText).tertiaryView).setText(R.string.auth_setup_password_repeat_title);
        // Scoped to this activity, so the same view model survives rotation and keeps any pending
        // result.
        viewModel = new ViewModelProvider(this).get(AuthViewModel.class);
        PasswordRepeatResultObserver observer = new PasswordRepeatResultObserver(this);
        viewModel.resultLiveData.observe(this, event -> {
            // Null content is skipped, so the observer only ever receives a non-null Boolean.
            Boolean content = event.getContentIfNotHandled();
            if (content != null) {
                observer.onChanged(content);
            }
        });
        // Read once at creation. If the extra is missing, expected is null and is passed to
        // checkPasswordRepeat as null.
        String expected = getIntent().getStringExtra(EXTRA_PASSWORD);
        ((Button) binding.errorTextView).setOnClickListener(view ->
                viewModel.checkPasswordRepeat(((EditText) binding.confirmText).getText().toString(), expected));
    }
}
