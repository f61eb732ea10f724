package app.proto;

/**
 * A message type that extensions extend.
 */
public interface MessageLite<T> {
}
