/*
 * An Editable.Factory that runs EmojiCompat over each new editable once emoji metadata has loaded.
 * Before that, editables are returned unprocessed.
 */
package app.emoji;

import android.text.Editable;

import androidx.emoji2.text.EmojiCompat;

/**
 * The editable factory that all emoji edit texts share; new text goes to EmojiCompat once it has
 * loaded.
 */
public final class EmojiEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();

    public static volatile EmojiEditableFactory instance;

    @Override
    public Editable newEditable(CharSequence source) {
        // The base factory builds the editable first. EmojiCompat then adds its spans to that same
        // object, and its return value is not used.
        Editable editable = super.newEditable(source);
        if (EmojiProcessing.isLoaded()) {
            EmojiCompat.get().process(editable);
        }
        return editable;
    }
}
