/*
 * The single check that all emoji classes make before they call EmojiCompat.get.
 */
package app.emoji;

import androidx.emoji2.text.EmojiCompat;

/**
 * Whether EmojiCompat is configured and has loaded its metadata, so text can be processed.
 */
final class EmojiProcessing {
    private EmojiProcessing() {
    }

    static boolean isLoaded() {
        // isConfigured is checked first because EmojiCompat.get throws if EmojiCompat was never
        // configured. The && stops the chain before that call.
        return EmojiCompat.isConfigured() && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED;
    }
}
