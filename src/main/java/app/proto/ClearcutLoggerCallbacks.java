package app.proto;

/**
 * Callbacks of the clearcut logger service.
 */
public interface ClearcutLoggerCallbacks {
}
