/*
 * Holds the text a detector decoded from one frame; it cannot be changed.
 */
package vision.barcode;

/**
 * A code found in a frame.
 */
public final class Barcode {
    /**
     * The code's text.
     */
    public final String displayValue;

    public Barcode(String displayValue) {
        this.displayValue = displayValue;
    }
}
