/*
 * Wraps a TextView's transformation method and adds emoji processing on top of its output. The
 * wrapped method runs first, and its result then goes to EmojiCompat once emoji data has loaded. A
 * null original is treated as the identity transformation, and focus changes are forwarded only
 * when an original exists.
 */
package app.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps a text view's transformation method (original, which may be null) and hands the result
 * to EmojiCompat once it has loaded.
 */
public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod original;

    public EmojiTransformationMethod(TransformationMethod original) {
        this.original = original;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // With no original method, the source text is used as the transformed text.
        CharSequence transformed = original == null ? source : original.getTransformation(source, view);
        // A null transformation is returned as null, and before loading the wrapped method's
        // output is returned as it is.
        if (transformed == null || !EmojiProcessing.isLoaded()) {
            return transformed;
        }
        return EmojiCompat.get().process(transformed);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // Forwarding is skipped when original is null, because there is nothing to notify.
        if (original != null) {
            original.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
