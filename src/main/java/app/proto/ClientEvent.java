/*
 * Holds one client event as a mutable message with public fields and hand-written wire encoding.
 * writeTo emits each field that differs from its default, and computeSerializedSize counts bytes
 * for the same fields under the same skip conditions, so the two must always be edited together.
 * equals and hashCode cover every field plus unknown fields, and both treat an empty unknown set
 * like a null one. clone, toBuilder and copyBase all return a copy in which entries, clientInfo,
 * extraInfo and codes are cloned, while extension and source are shared with the original.
 */
package app.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.util.Arrays;

import common.Defaults;

public final class ClientEvent extends BaseMessage implements Cloneable {
    /**
     * Field 11, written only when nonzero.
     */
    public int type = 0;
    /**
     * Field 17, written only when nonzero.
     */
    public long sequence = 0;
    /**
     * Field 1, written only when nonzero.
     */
    public long timestampMs = 0;

    /**
     * Repeated field 3; null slots are skipped when writing, sizing and cloning.
     */
    public ClientEventEntry[] entries;

    /**
     * Field 4, omitted when its content equals Defaults.emptyBytes.
     */
    public byte[] payload;

    /**
     * Field 9; clone shares this object rather than copying it.
     */
    public MessageLite extension;

    /**
     * Field 6, omitted when its content equals Defaults.emptyBytes.
     */
    public byte[] checksum;

    /**
     * Field 8; null and empty strings are both omitted.
     */
    public String sessionId;

    public String clientName;

    /**
     * Field 7, cloned along with the event.
     */
    public ClientInfo clientInfo;

    public String locale;

    /**
     * Field 15, zigzag-encoded; 180000 is the default and is never written or counted.
     */
    public long timeoutMs;

    /**
     * Field 16, cloned along with the event.
     */
    public ExtraInfo extraInfo;

    public byte[] signature;

    public String tag;

    /**
     * Field 20; each value is written with its own tag.
     */
    public int[] codes;

    /**
     * Field 23; clone shares this object rather than copying it.
     */
    public MessageLite source;

    /**
     * Field 25, written only when true.
     */
    public boolean enabled;

    /**
     * Sets each field to the value that writeTo and computeSerializedSize skip, or to null;
     * timeoutMs starts at 180000 for that reason.
     */
    public ClientEvent() {
        // The shared empty entry array is created lazily, once.
        if (ClientEventEntry.emptyArray == null) {
            // The second null check inside the lock, together with the volatile field, means only
            // one shared array is ever stored, even when constructors race.
            synchronized (ProtoUtil.sentinel) {
                if (ClientEventEntry.emptyArray == null) {
                    ClientEventEntry.emptyArray = new ClientEventEntry[0];
                }
            }
        }
        // All instances built here share that one zero-length array until entries is replaced.
        this.entries = ClientEventEntry.emptyArray;
        this.payload = Defaults.emptyBytes;
        this.extension = null;
        this.checksum = Defaults.emptyBytes;
        this.sessionId = "";
        this.clientName = "";
        this.clientInfo = null;
        this.locale = "";
        this.timeoutMs = 180000L;
        this.extraInfo = null;
        this.signature = Defaults.emptyBytes;
        this.tag = "";
        this.codes = Defaults.emptyInts;
        this.source = null;
        this.enabled = false;
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    /**
     * Fields go out in ascending field-number order, from 1 to 25, followed by the base-class
     * output.
     */
    @Override
    public final void writeTo(CodedOutput codedOutput) throws CodedOutputStream.OutOfSpaceException, BufferFullException {
        long timestampMs = this.timestampMs;
        if (timestampMs != 0) {
            codedOutput.writeInt64(1, timestampMs);
        }
        ClientEventEntry[] entries = this.entries;
        if (entries != null && entries.length > 0) {
            int i = 0;
            while (true) {
                ClientEventEntry[] currentEntries = this.entries;
                if (i >= currentEntries.length) {
                    break;
                }
                ClientEventEntry entry = currentEntries[i];
                // Null slots are skipped, so an array with holes encodes only its non-null
                // entries.
                if (entry != null) {
                    codedOutput.writeMessage(3, entry);
                }
                i++;
            }
        }
        // The comparison is by content, so a distinct array that holds the same bytes as
        // Defaults.emptyBytes is still left out.
        if (!Arrays.equals(this.payload, Defaults.emptyBytes)) {
            codedOutput.writeBytes(4, this.payload);
        }
        if (!Arrays.equals(this.checksum, Defaults.emptyBytes)) {
            codedOutput.writeBytes(6, this.checksum);
        }
        ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            codedOutput.writeMessage(7, clientInfo);
        }
        String sessionId = this.sessionId;
        if (sessionId != null && !sessionId.equals("")) {
            codedOutput.writeString(8, this.sessionId);
        }
        MessageLite extension = this.extension;
        if (extension != null) {
            codedOutput.writeLiteMessage(9, extension);
        }
        int type = this.type;
        if (type != 0) {
            codedOutput.writeInt32(11, type);
        }
        String clientName = this.clientName;
        if (clientName != null && !clientName.equals("")) {
            codedOutput.writeString(13, this.clientName);
        }
        String locale = this.locale;
        if (locale != null && !locale.equals("")) {
            codedOutput.writeString(14, this.locale);
        }
        long timeoutMs = this.timeoutMs;
        if (timeoutMs != 180000) {
            // Written as a zigzag-encoded varint.
            codedOutput.writeTag(15, 0);
            // For example, -1 becomes (-2) ^ (-1) = 1 and 5000 becomes 10000, so small negative
            // values stay short on the wire.
            codedOutput.writeUInt64NoTag((timeoutMs << 1) ^ (timeoutMs >> 63));
        }
        ExtraInfo extraInfo = this.extraInfo;
        if (extraInfo != null) {
            codedOutput.writeMessage(16, extraInfo);
        }
        long sequence = this.sequence;
        if (sequence != 0) {
            codedOutput.writeInt64(17, sequence);
        }
        if (!Arrays.equals(this.signature, Defaults.emptyBytes)) {
            codedOutput.writeBytes(18, this.signature);
        }
        int[] codes = this.codes;
        if (codes != null && codes.length > 0) {
            int i = 0;
            while (true) {
                int[] currentCodes = this.codes;
                if (i >= currentCodes.length) {
                    break;
                }
                // This is one tagged entry per value rather than a packed block, and
                // computeSerializedSize counts it the same way.
                codedOutput.writeInt32(20, currentCodes[i]);
                i++;
            }
        }
        MessageLite source = this.source;
        if (source != null) {
            codedOutput.writeLiteMessage(23, source);
        }
        String tag = this.tag;
        if (tag != null && !tag.equals("")) {
            codedOutput.writeString(24, this.tag);
        }
        // Only true is written; false leaves field 25 out entirely.
        int enabledValue = this.enabled ? 1 : 0;
        if (enabledValue != 0) {
            codedOutput.writeTag(25, 0);
            // The true value is put as one raw byte, 1, after a varint tag. A full buffer throws
            // BufferFullException carrying the buffer position and limit.
            byte b = (byte) enabledValue;
            if (codedOutput.buffer.hasRemaining()) {
                codedOutput.buffer.put(b);
            } else {
                throw new BufferFullException(codedOutput.buffer.position(), codedOutput.buffer.limit());
            }
        }
        // The base class writes its part after all of this class's own fields.
        super.writeTo(codedOutput);
    }

    /**
     * Folds the fields in a fixed sequence using multiplier 31, seeded from the class name; the
     * literal constants and extra multiplications are part of the formula, so reordering any step
     * changes every hash value.
     */
    @Override
    public final int hashCode() {
        int result = (ClientEvent.class.getName().hashCode() + 527) * 31;
        long timestampMs = this.timestampMs;
        long sequence = this.sequence;
        // Each long is reduced to an int by XORing its high and low halves; for example,
        // 0x100000001 gives 1 ^ 1 = 0.
        result = (((((result + (int) (timestampMs ^ (timestampMs >>> 32))) * 31
                + (int) (sequence ^ (sequence >>> 32))) * 31 * 31 + 0) * 31 + this.type) * 31 + 0) * 31 * 31;
        result = ((result + 1237) * 31 + ProtoUtil.hashObjectArray(this.entries)) * 31;
        result = Arrays.hashCode(this.payload) + result;
        MessageLite extension = this.extension;
        result = (result * 31 + (extension == null ? 0 : extension.hashCode())) * 31;
        result = (Arrays.hashCode(this.checksum) + result) * 31;
        String sessionId = this.sessionId;
        result = (result + (sessionId == null ? 0 : sessionId.hashCode())) * 31;
        String clientName = this.clientName;
        result = result + (clientName == null ? 0 : clientName.hashCode());
        ClientInfo clientInfo = this.clientInfo;
        result = (result * 31 + (clientInfo == null ? 0 : clientInfo.hashCode())) * 31;
        String locale = this.locale;
        result = (result + (locale == null ? 0 : locale.hashCode())) * 31;
        long timeoutMs = this.timeoutMs;
        ExtraInfo extraInfo = this.extraInfo;
        result = ((result + (int) (timeoutMs ^ (timeoutMs >>> 32))) * 31
                + (extraInfo == null ? 0 : extraInfo.hashCode())) * 31;
        result = (Arrays.hashCode(this.signature) + result) * 31;
        String tag = this.tag;
        result = (result + (tag == null ? 0 : tag.hashCode())) * 31 * 31;
        int[] codes = this.codes;
        // A null codes array and an empty one both contribute 0.
        result = (result + (codes != null && codes.length != 0 ? Arrays.hashCode(codes) : 0)) * 31;
        MessageLite source = this.source;
        result = ((result * 31 + (source == null ? 0 : source.hashCode())) * 31 + (this.enabled ? 1231 : 1237)) * 31;
        UnknownFieldSet unknownFieldSet = this.unknownFields;
        // An empty unknown set adds nothing, the same as null, in line with how equals treats it.
        return result + (unknownFieldSet != null && !unknownFieldSet.isEmpty() ? this.unknownFields.hashCode() : 0);
    }

    /**
     * Produces a copy whose entries (slot by slot), clientInfo, extraInfo and codes are
     * independent clones, while extension and source point at the same objects as the original.
     */
    @Override
    public final Object clone() {
        try {
            // Calls the base-class copyBase directly, because this class's own copyBase calls
            // clone and going through it would recurse without end.
            ClientEvent clientEvent = (ClientEvent) super.copyBase();
            ClientEventEntry[] entries = this.entries;
            // A null or empty entries array is left as the base copy holds it; only a non-empty
            // array gets a fresh array, in which null slots stay null.
            if (entries != null && entries.length > 0) {
                clientEvent.entries = new ClientEventEntry[entries.length];
                int i = 0;
                while (true) {
                    ClientEventEntry[] currentEntries = this.entries;
                    if (i >= currentEntries.length) {
                        break;
                    }
                    ClientEventEntry entry = currentEntries[i];
                    if (entry != null) {
                        clientEvent.entries[i] = (ClientEventEntry) entry.clone();
                    }
                    i++;
                }
            }
            MessageLite extension = this.extension;
            if (extension != null) {
                clientEvent.extension = extension;
            }
            ClientInfo clientInfo = this.clientInfo;
            if (clientInfo != null) {
                clientEvent.clientInfo = (ClientInfo) clientInfo.clone();
            }
            ExtraInfo extraInfo = this.extraInfo;
            if (extraInfo != null) {
                clientEvent.extraInfo = (ExtraInfo) extraInfo.clone();
            }
            int[] codes = this.codes;
            if (codes != null && codes.length > 0) {
                clientEvent.codes = (int[]) codes.clone();
            }
            MessageLite source = this.source;
            if (source != null) {
                clientEvent.source = source;
            }
            return clientEvent;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Compares the fields in turn and returns at the first difference; byte arrays are compared by
     * content, and a nullable field matches only when both sides are null or its equals holds.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientEvent)) {
            return false;
        }
        ClientEvent clientEvent = (ClientEvent) obj;
        if (this.timestampMs != clientEvent.timestampMs || this.sequence != clientEvent.sequence || this.type != clientEvent.type || !ProtoUtil.equalsObjectArray(this.entries, clientEvent.entries) || !Arrays.equals(this.payload, clientEvent.payload)) {
            return false;
        }
        MessageLite extension = this.extension;
        if (extension == null) {
            if (clientEvent.extension != null) {
                return false;
            }
        } else if (!extension.equals(clientEvent.extension)) {
            return false;
        }
        if (!Arrays.equals(this.checksum, clientEvent.checksum)) {
            return false;
        }
        String sessionId = this.sessionId;
        if (sessionId == null) {
            if (clientEvent.sessionId != null) {
                return false;
            }
        } else if (!sessionId.equals(clientEvent.sessionId)) {
            return false;
        }
        String clientName = this.clientName;
        if (clientName == null) {
            if (clientEvent.clientName != null) {
                return false;
            }
        } else if (!clientName.equals(clientEvent.clientName)) {
            return false;
        }
        ClientInfo clientInfo = this.clientInfo;
        if (clientInfo == null) {
            if (clientEvent.clientInfo != null) {
                return false;
            }
        } else if (!clientInfo.equals(clientEvent.clientInfo)) {
            return false;
        }
        String locale = this.locale;
        if (locale == null) {
            if (clientEvent.locale != null) {
                return false;
            }
        } else if (!locale.equals(clientEvent.locale)) {
            return false;
        }
        if (this.timeoutMs != clientEvent.timeoutMs) {
            return false;
        }
        ExtraInfo extraInfo = this.extraInfo;
        if (extraInfo == null) {
            if (clientEvent.extraInfo != null) {
                return false;
            }
        } else if (!extraInfo.equals(clientEvent.extraInfo)) {
            return false;
        }
        if (!Arrays.equals(this.signature, clientEvent.signature)) {
            return false;
        }
        String tag = this.tag;
        if (tag == null) {
            if (clientEvent.tag != null) {
                return false;
            }
        } else if (!tag.equals(clientEvent.tag)) {
            return false;
        }
        if (!ProtoUtil.equalsIntArray(this.codes, clientEvent.codes)) {
            return false;
        }
        MessageLite source = this.source;
        if (source == null) {
            if (clientEvent.source != null) {
                return false;
            }
        } else if (!source.equals(clientEvent.source)) {
            return false;
        }
        if (this.enabled != clientEvent.enabled) {
            return false;
        }
        // Unknown fields that are null or empty count as absent: if this side has none, the other
        // side must also have none, so an empty set compared against null gives true.
        UnknownFieldSet ownUnknownFields = this.unknownFields;
        if (ownUnknownFields != null && !ownUnknownFields.isEmpty()) {
            return this.unknownFields.equals(clientEvent.unknownFields);
        }
        UnknownFieldSet otherUnknownFields = clientEvent.unknownFields;
        return otherUnknownFields == null || otherUnknownFields.isEmpty();
    }

    /**
     * Starts from the base-class size and adds each field under the same condition writeTo uses.
     */
    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long timestampMs = this.timestampMs;
        if (timestampMs != 0) {
            computeSerializedSize += CodedOutput.computeInt64Size(1, timestampMs);
        }
        ClientEventEntry[] entries = this.entries;
        if (entries != null && entries.length > 0) {
            int i = 0;
            while (true) {
                ClientEventEntry[] currentEntries = this.entries;
                if (i >= currentEntries.length) {
                    break;
                }
                ClientEventEntry entry = currentEntries[i];
                if (entry != null) {
                    computeSerializedSize += CodedOutput.computeMessageSize(3, entry);
                }
                i++;
            }
        }
        if (!Arrays.equals(this.payload, Defaults.emptyBytes)) {
            computeSerializedSize += CodedOutput.computeBytesSize(4, this.payload);
        }
        if (!Arrays.equals(this.checksum, Defaults.emptyBytes)) {
            computeSerializedSize += CodedOutput.computeBytesSize(6, this.checksum);
        }
        ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            computeSerializedSize += CodedOutput.computeMessageSize(7, clientInfo);
        }
        String sessionId = this.sessionId;
        if (sessionId != null && !sessionId.equals("")) {
            computeSerializedSize += CodedOutput.computeStringSize(8, this.sessionId);
        }
        MessageLite extension = this.extension;
        if (extension != null) {
            computeSerializedSize += CodedOutputStream.computeMessageSize(9, extension);
        }
        int type = this.type;
        if (type != 0) {
            // Field 11 has a one-byte tag, since 11 << 3 = 88 is below 128.
            computeSerializedSize += CodedOutput.computeInt32SizeNoTag(type) + CodedOutput.computeTagSize(11);
        }
        String clientName = this.clientName;
        if (clientName != null && !clientName.equals("")) {
            computeSerializedSize += CodedOutput.computeStringSize(13, this.clientName);
        }
        String locale = this.locale;
        if (locale != null && !locale.equals("")) {
            computeSerializedSize += CodedOutput.computeStringSize(14, this.locale);
        }
        long timeoutMs = this.timeoutMs;
        if (timeoutMs != 180000) {
            // Sizes the same zigzag value that writeTo emits; for 5000 that is 10000, a two-byte
            // varint, plus one tag byte.
            computeSerializedSize += CodedOutput.computeUInt64SizeNoTag((timeoutMs >> 63) ^ (timeoutMs << 1)) + CodedOutput.computeTagSize(15);
        }
        ExtraInfo extraInfo = this.extraInfo;
        if (extraInfo != null) {
            computeSerializedSize += CodedOutput.computeMessageSize(16, extraInfo);
        }
        long sequence = this.sequence;
        if (sequence != 0) {
            computeSerializedSize += CodedOutput.computeInt64Size(17, sequence);
        }
        if (!Arrays.equals(this.signature, Defaults.emptyBytes)) {
            computeSerializedSize += CodedOutput.computeBytesSize(18, this.signature);
        }
        int[] codes = this.codes;
        if (codes != null && codes.length > 0) {
            int i = 0;
            int codesSize = 0;
            int[] currentCodes;
            while (true) {
                currentCodes = this.codes;
                if (i >= currentCodes.length) {
                    break;
                }
                // Value bytes are summed here and the tags are added once below; for codes {1,
                // 300} that gives 1 + 2 value bytes plus 2 × 2 tag bytes, 7 in all.
                codesSize += CodedOutput.computeInt32SizeNoTag(currentCodes[i]);
                i++;
            }
            // Every repeated entry of field 20 carries a two-byte tag.
            computeSerializedSize = computeSerializedSize + codesSize + currentCodes.length * 2;
        }
        MessageLite source = this.source;
        if (source != null) {
            computeSerializedSize += CodedOutputStream.computeMessageSize(23, source);
        }
        String tag = this.tag;
        if (tag != null && !tag.equals("")) {
            computeSerializedSize += CodedOutput.computeStringSize(24, this.tag);
        }
        // True adds the two-byte tag of field 25 (25 << 3 = 200) plus the single raw value byte
        // that writeTo puts.
        return this.enabled ? computeSerializedSize + (CodedOutput.computeTagSize(25) + 1) : computeSerializedSize;
    }

    /**
     * Hands back a clone, so changes made through the builder do not touch this instance's cloned
     * children.
     */
    @Override
    public final MessageBuilder toBuilder() {
        return (ClientEvent) clone();
    }

    /**
     * Also routes through clone, which is why clone itself must keep calling super.copyBase.
     */
    @Override
    public final BaseMessage copyBase() {
        return (ClientEvent) clone();
    }
}
