package app.proto;

/**
 * What toBuilder hands out: a copy of the message to change.
 */
public interface MessageBuilder {
}
