package app.proto;

/**
 * Describes a message's syntax and the message object that the description belongs to.
 */
public interface MessageInfo {
    boolean isProto2();

    int getSyntax();

    MessageOwner getMessage();
}
