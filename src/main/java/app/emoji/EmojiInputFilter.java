/*
 * An InputFilter that passes the inserted span of text through EmojiCompat once emoji data has
 * loaded. Until then it leaves input untouched.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Hands typed text to EmojiCompat once it has loaded; before that the text stays as it is.
 */
public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!EmojiProcessing.isLoaded()) {
            // In the InputFilter contract, null means "accept source as it is", so nothing is
            // replaced before loading.
            return null;
        }
        // Only start to end is processed and returned, and that replaces the inserted range.
        // Example: pasting "ab" into source at 0..2 returns the processed "ab".
        return EmojiCompat.get().process(source.subSequence(start, end));
    }
}
