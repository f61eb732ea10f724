/*
 * Holds one value and a handled flag; the flag is set on the first read and never cleared.
 */
package event;

/**
 * A value that is handed out once.
 */
public final class Event<T> {
    private final T content;

    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    /**
     * The content the first time, null after that.
     */
    public synchronized T getContentIfNotHandled() {
        // synchronized, so of two threads racing here only one gets the content.
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
