/*
 * Turns emoji support for a TextView on and off by adding or removing an emoji input filter and by
 * wrapping or unwrapping its transformation method. The outer helper always works through a gate
 * that checks whether EmojiCompat is configured. When it isn't, the gate only records the enabled
 * flag or returns the filters unchanged; otherwise it forwards the call to the full
 * implementation. The full implementation holds the enabled flag, and both the filter update and
 * the transformation update read that flag to decide between adding and removing.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.core.util.Preconditions;

public final class TextViewEmojiHelper {

    public final TextViewHelperBase helperInternal;

    public TextViewEmojiHelper(TextView textView) {
        Preconditions.checkNotNull(textView, "textView cannot be null");
        helperInternal = new TextViewHelperGate(textView);
    }

    /**
     * Base implementation of the TextViewEmojiHelper. It has APIs to enable/disable the emoji
     * support for the given TextView.
     */
    public static class TextViewHelperBase {
        public InputFilter[] getFilters(InputFilter[] inputFilters) {
            throw null;
        }

        public void setAllCaps(final boolean b) {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }
    }

    /**
     * Uses full emoji support.
     */
    public static final class TextViewHelperApi19 extends TextViewHelperBase {
        public final TextView textView;
        public final EmojiInputFilter emojiFilter;
        /**
         * Starts true, so the first update on a new helper adds emoji support.
         */
        public boolean enabled;

        public TextViewHelperApi19(final TextView textView) {
            this.textView = textView;
            enabled = true;
            emojiFilter = new EmojiInputFilter(textView);
        }

        @Override
        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
            updateTransformationMethod();
            // The filters are rebuilt from the view's current array, so any non-emoji filters
            // already there are kept.
            final InputFilter[] filters = textView.getFilters();
            textView.setFilters(getFilters(filters));
        }

        @Override
        public final void setAllCaps(final boolean b) {
            // Only turning all caps on refreshes the transformation method; turning it off leaves
            // the method unchanged.
            if (b) {
                updateTransformationMethod();
            }
        }

        @Override
        public final InputFilter[] getFilters(final InputFilter[] inputFilters) {
            InputFilter[] array;
            if (!enabled) {
                // Drop every emoji filter
                final SparseArray sparseArray = new SparseArray(1);
                // The positions of emoji filters are recorded as keys, and any EmojiInputFilter
                // counts, not only this helper's own.
                for (int i = 0; i < inputFilters.length; ++i) {
                    final InputFilter inputFilter = inputFilters[i];
                    if (inputFilter instanceof EmojiInputFilter) {
                        sparseArray.put(i, inputFilter);
                    }
                }
                final int size = sparseArray.size();
                final int length = inputFilters.length;
                array = inputFilters;
                // When no emoji filter is found, the input array itself is returned rather than a
                // copy.
                if (size != 0) {
                    final InputFilter[] withoutEmoji = new InputFilter[inputFilters.length - sparseArray.size()];
                    int n = 0;
                    int index = 0;
                    // Example: for filters [A, E, B] with E at index 1, the keys are {1}, so the
                    // new array of length 2 is [A, B] with the order kept.
                    while (n < length) {
                        if (sparseArray.indexOfKey(n) < 0) {
                            withoutEmoji[index] = inputFilters[n];
                            ++index;
                        }
                        ++n;
                    }
                    array = withoutEmoji;
                }
            } else {
                // Append the emoji filter unless it is already there
                final int length = inputFilters.length;
                for (int i = 0; i < length; ++i) {
                    // This is an identity check, so only this helper's own filter counts as
                    // present, and a different EmojiInputFilter instance would not stop this one
                    // from being appended.
                    if (inputFilters[i] == emojiFilter) {
                        return inputFilters;
                    }
                }
                // Example: [A, B] becomes [A, B, emojiFilter], and the input array is left
                // unchanged.
                final InputFilter[] withEmoji = new InputFilter[inputFilters.length + 1];
                System.arraycopy(inputFilters, 0, withEmoji, 0, length);
                withEmoji[length] = emojiFilter;
                array = withEmoji;
            }
            return array;
        }

        public final void updateTransformationMethod() {
            TransformationMethod transformationMethod = textView.getTransformationMethod();
            if (enabled) {
                // Password fields are never wrapped, and a method that is already an emoji wrapper
                // is not wrapped a second time.
                if (!(transformationMethod instanceof EmojiTransformationMethod)
                        && !(transformationMethod instanceof PasswordTransformationMethod)) {
                    transformationMethod = new EmojiTransformationMethod(transformationMethod);
                }
            } else if (transformationMethod instanceof EmojiTransformationMethod) {
                // Disabling unwraps one level, back to the method the wrapper was holding.
                transformationMethod = ((EmojiTransformationMethod) transformationMethod).original;
            }
            textView.setTransformationMethod(transformationMethod);
        }
    }

    /**
     * A gate class between TextView APIs and underlying helper class.
     */
    public static final class TextViewHelperGate extends TextViewHelperBase {
        public final TextViewHelperApi19 delegate;

        public TextViewHelperGate(final TextView textView) {
            delegate = new TextViewHelperApi19(textView);
        }

        @Override
        public final void setEnabled(final boolean b) {
            if (isEmojiUnavailable()) {
                // Without EmojiCompat, only the flag is stored, and the filters and transformation
                // method are left as they are.
                delegate.enabled = b;
            }
            else {
                delegate.setEnabled(b);
            }
        }

        @Override
        public final void setAllCaps(final boolean b) {
            if (isEmojiUnavailable()) {
                return;
            }

            delegate.setAllCaps(b);
        }

        @Override
        public final InputFilter[] getFilters(final InputFilter[] inputFilters) {
            if (isEmojiUnavailable()) {
                // Filters pass through untouched while EmojiCompat is not configured.
                return inputFilters;
            }
            return delegate.getFilters(inputFilters);
        }

        public final boolean isEmojiUnavailable() {
            // This is checked on every call, so the gate starts forwarding as soon as EmojiCompat
            // becomes configured.
            return !androidx.emoji2.text.EmojiCompat.isConfigured();
        }
    }
}
