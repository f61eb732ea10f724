package listeners;

/**
 * A reference to a registered listener.
 */
public final class ListenerRef {
}
