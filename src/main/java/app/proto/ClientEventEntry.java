/*
 * Serves as the element type of ClientEvent.entries and carries only unknown fields. Every method
 * either delegates to the base class or looks only at the unknown field set, treating null and
 * empty sets alike.
 */
package app.proto;

import com.google.protobuf.CodedOutputStream;

/**
 * Has no fields of its own: equality and hash depend only on the class and any unknown fields, and
 * its serialized size is theirs.
 */
public final class ClientEventEntry extends BaseMessage implements Cloneable {
    /**
     * Shared zero-length array, created under a lock by the ClientEvent constructor; it is
     * volatile so other threads see the stored array after the double-checked creation.
     */
    public static volatile ClientEventEntry[] emptyArray;

    public ClientEventEntry() {
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) throws CodedOutputStream.OutOfSpaceException, BufferFullException {
        super.writeTo(codedOutput);
    }

    @Override
    public final Object clone() {
        try {
            // Calls the base copyBase directly because this class's copyBase calls clone.
            return (ClientEventEntry) super.copyBase();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientEventEntry)) {
            return false;
        }
        ClientEventEntry clientEventEntry = (ClientEventEntry) obj;
        UnknownFieldSet ownUnknownFields = this.unknownFields;
        if (ownUnknownFields != null && !ownUnknownFields.isEmpty()) {
            return this.unknownFields.equals(clientEventEntry.unknownFields);
        }
        UnknownFieldSet otherUnknownFields = clientEventEntry.unknownFields;
        return otherUnknownFields == null || otherUnknownFields.isEmpty();
    }

    @Override
    public final int hashCode() {
        int hashCode = (ClientEventEntry.class.getName().hashCode() + 527) * 31;
        int unknownFieldsHash = 0;
        // The zero terms keep the formula's shape; until unknown fields are present, the result
        // depends only on the class name.
        int result = (((hashCode + 0) * 31) + 0) * 31;
        UnknownFieldSet unknownFieldSet = this.unknownFields;
        if (unknownFieldSet != null && !unknownFieldSet.isEmpty()) {
            unknownFieldsHash = this.unknownFields.hashCode();
        }
        return result + unknownFieldsHash;
    }

    @Override
    public final int computeSerializedSize() {
        return super.computeSerializedSize();
    }

    @Override
    public final MessageBuilder toBuilder() {
        return (ClientEventEntry) clone();
    }

    @Override
    public final BaseMessage copyBase() {
        return (ClientEventEntry) clone();
    }
}
