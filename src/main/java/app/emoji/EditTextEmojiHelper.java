/*
 * Attaches emoji handling to an EditText by adding a text watcher and installing an editable
 * factory that all edit texts share. The constructor rejects a null view, and then the inner
 * implementation does all the wiring once, during construction.
 */
package app.emoji;

import android.widget.EditText;

import androidx.core.util.Preconditions;

public final class EditTextEmojiHelper {
    public static class EditTextHelperBase {
    }

    public static final class EditTextHelperImpl extends EditTextHelperBase {
        public final EditText editText;
        public final EmojiTextWatcher textWatcher;

        public EditTextHelperImpl(EditText editText) {
            this.editText = editText;
            this.textWatcher = new EmojiTextWatcher(editText);
            editText.addTextChangedListener(this.textWatcher);
            // One editable factory is shared by all edit texts
            if (EmojiEditableFactory.instance == null) {
                synchronized (EmojiEditableFactory.lock) {
                    // The second check under the lock means that two threads which both saw null
                    // still create only one factory.
                    if (EmojiEditableFactory.instance == null) {
                        EmojiEditableFactory.instance = new EmojiEditableFactory();
                    }
                }
            }
            editText.setEditableFactory(EmojiEditableFactory.instance);
        }
    }

    public final EditTextHelperImpl helperInternal;

    public EditTextEmojiHelper(EditText editText) {
        Preconditions.checkNotNull(editText, "editText cannot be null");
        this.helperInternal = new EditTextHelperImpl(editText);
    }
}
