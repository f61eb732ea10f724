/*
 * Has a single method, so a lambda can stand for the work to stop.
 */
package task;

/**
 * Work that can be cancelled.
 */
public interface Cancellable {
    void cancel();
}
