/*
 * A TextWatcher that processes only the newly inserted range of an edit text's content with
 * EmojiCompat. It acts only once emoji data has loaded and only when the text can hold spans.
 */
package app.emoji;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Hands the changed part of an edit text's text to EmojiCompat once it has loaded.
 */
public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count > 0 skips pure deletions. Spannable is required because the processing adds spans
        // in place, and a plain CharSequence cannot hold them.
        if (count > 0 && s instanceof Spannable && EmojiProcessing.isLoaded()) {
            // The range is start up to start + count. Example: typing two characters at offset 5
            // processes 5..7, not the whole text.
            EmojiCompat.get().process(s, start, start + count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
