/*
 * A message with only the base state, whose builder is a shallow clone.
 */
package app.proto;

/**
 * A message with no fields of its own.
 */
public final class ClientInfo extends BaseMessage {
    @Override
    public final Object clone() {
        try {
            // BaseMessage implements Cloneable, so CloneNotSupportedException cannot occur, and
            // the AssertionError marks that impossible case.
            return super.copyBase();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final MessageBuilder toBuilder() {
        // The builder is a clone, so changes made through it do not touch this message's own
        // fields.
        return (ClientInfo) clone();
    }
}
