/*
 * Base class of the hand-written messages. It keeps the unknown fields they carry and the cached
 * serialized size. Subclasses build on writeTo and computeSerializedSize, and
 * CodedOutput.writeMessage calls both in turn to emit a length prefix and then the body.
 */
package app.proto;

import com.google.protobuf.CodedOutputStream;

/**
 * Base of the app's messages: the unknown fields they keep and their last computed size.
 */
public abstract class BaseMessage implements MessageBuilder, Cloneable {
    /**
     * Null means no unknown fields. equals and hashCode treat null the same as an empty set.
     */
    public UnknownFieldSet unknownFields;

    /**
     * Set to -1 here and overwritten by CodedOutput.writeMessage each time the message is written
     * nested.
     */
    public int memoizedSize = -1;

    /**
     * Writes the unknown fields; subclasses write their own fields first.
     */
    public void writeTo(CodedOutput codedOutput) throws CodedOutputStream.OutOfSpaceException, BufferFullException {
        if (unknownFields != null) {
            unknownFields.writeTo(codedOutput);
        }
    }

    /**
     * The unknown fields' size; subclasses add their own fields.
     */
    public int computeSerializedSize() {
        return unknownFields == null ? 0 : unknownFields.computeSize();
    }

    /**
     * For messages with no fields of their own: equal when of one class with the same unknown
     * fields, where null and empty count as equal, as ClientEventEntry compares.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        UnknownFieldSet otherUnknownFields = ((BaseMessage) obj).unknownFields;
        // A non-empty set is compared by content. Otherwise the other message must also have no
        // unknown fields, whether null or empty, so the comparison is symmetric.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            return unknownFields.equals(otherUnknownFields);
        }
        return otherUnknownFields == null || otherUnknownFields.isEmpty();
    }

    @Override
    public int hashCode() {
        // Null and empty unknown fields both give the class-only hash, which keeps hashCode
        // consistent with equals.
        int result = (getClass().getName().hashCode() + 527) * 31 * 31 * 31;
        return unknownFields != null && !unknownFields.isEmpty() ? result + unknownFields.hashCode() : result;
    }

    /**
     * A shallow clone: fields are shared with this message.
     */
    public BaseMessage copyBase() throws CloneNotSupportedException {
        // Object.clone copies the fields one by one, so the clone and this message share the same
        // UnknownFieldSet.
        return (BaseMessage) super.clone();
    }

    public abstract MessageBuilder toBuilder();
}
