package state;

/**
 * Holds a screen's view state.
 */
public final class ViewStateHolder {
}
