/*
 * Writes protocol-buffer wire format into one ByteBuffer. Every value is built from varints, tags
 * and length-delimited bytes. The static compute methods mirror the writes byte for byte, so a
 * length prefix can be known before the body is written. Writes check the remaining space and
 * throw BufferFullException, so a failed write can leave part of a value already in the buffer.
 */
package app.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Writes protocol-buffer wire format into a ByteBuffer; the static methods give the sizes the
 * writes take.
 */
public final class CodedOutput {
    public final ByteBuffer buffer;

    public CodedOutput(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public void writeTag(int fieldNumber, int wireType) throws BufferFullException {
        // The tag is the field number shifted left by three, ORed with the wire type. Example:
        // field 1 with wire type 2 gives 10, written as the single byte 0x0A.
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    public void writeInt32(int fieldNumber, int value) throws BufferFullException {
        writeTag(fieldNumber, 0);
        // A negative int is written sign-extended, as ten bytes.
        writeUInt64NoTag(value);
    }

    public void writeInt64(int fieldNumber, long value) throws BufferFullException {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    public void writeBytes(int fieldNumber, byte[] value) throws BufferFullException {
        writeTag(fieldNumber, 2);
        // The length prefix counts bytes, so an empty array is written as the tag followed by a
        // single 0.
        writeUInt32NoTag(value.length);
        writeRawBytes(value);
    }

    public void writeString(int fieldNumber, String value) throws BufferFullException {
        // The string is encoded as UTF-8, so the length is in bytes, not chars. Example: "é" is
        // written with length 2.
        writeBytes(fieldNumber, value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeMessage(int fieldNumber, BaseMessage message) throws CodedOutputStream.OutOfSpaceException, BufferFullException {
        writeTag(fieldNumber, 2);
        // The size must be known before the body because the length prefix comes first. It is
        // recomputed on every write, and the result is stored in memoizedSize.
        message.memoizedSize = message.computeSerializedSize();
        writeUInt32NoTag(message.memoizedSize);
        message.writeTo(this);
    }

    public void writeLiteMessage(int fieldNumber, MessageLite message) throws CodedOutputStream.OutOfSpaceException, BufferFullException {
        writeTag(fieldNumber, 2);
        // The prefix uses the lite message's own size. The body is then written by a protobuf
        // CodedOutputStream over the same buffer.
        writeUInt32NoTag(message.getSerializedSize());
        CodedOutputStream output = CodedOutputStream.newInstance(buffer);
        try {
            message.writeTo(output);
            output.flush();
        } catch (CodedOutputStream.OutOfSpaceException e) {
            throw e;
        } catch (IOException e) {
            // Writing into a buffer fails only for lack of space.
            throw new IllegalStateException(e);
        }
    }

    public void writeUInt32NoTag(int value) throws BufferFullException {
        // The mask makes the value unsigned. Example: -1 becomes 0xFFFFFFFF and is written as five
        // bytes, not the ten that writeInt32 uses for negatives.
        writeUInt64NoTag(value & 0xFFFFFFFFL);
    }

    public void writeUInt64NoTag(long value) throws BufferFullException {
        // Each byte carries seven bits, low bits first, with the top bit set while more bytes
        // follow. Example: 300 gives 0xAC then 0x02.
        while ((value & ~0x7FL) != 0) {
            writeRawByte((byte) ((value & 0x7F) | 0x80));
            // The unsigned shift lets negative longs end after ten bytes instead of looping on
            // sign bits.
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    public void writeRawBytes(byte[] value) throws BufferFullException {
        // The whole array is checked up front, so a byte array is either written completely or not
        // at all.
        if (buffer.remaining() < value.length) {
            throw new BufferFullException(buffer.position(), buffer.limit());
        }
        buffer.put(value);
    }

    private void writeRawByte(byte value) throws BufferFullException {
        // Space is checked one byte at a time, so a varint can be cut off partway when the buffer
        // fills.
        if (!buffer.hasRemaining()) {
            throw new BufferFullException(buffer.position(), buffer.limit());
        }
        buffer.put(value);
    }

    public static int computeTagSize(int fieldNumber) {
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    public static int computeUInt32SizeNoTag(int value) {
        return computeUInt64SizeNoTag(value & 0xFFFFFFFFL);
    }

    public static int computeInt32SizeNoTag(int value) {
        // Negative values take ten bytes, matching the sign-extended write in writeInt32.
        return value >= 0 ? computeUInt32SizeNoTag(value) : 10;
    }

    public static int computeUInt64SizeNoTag(long value) {
        // Counts seven-bit groups the same way writeUInt64NoTag emits them. Example: 0 gives 1,
        // 127 gives 1 and 300 gives 2.
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeUInt64SizeNoTag(value);
    }

    public static int computeBytesSize(int fieldNumber, byte[] value) {
        return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(value.length) + value.length;
    }

    public static int computeStringSize(int fieldNumber, String value) {
        // Encodes the string separately from writeString. Both produce the same UTF-8 bytes, so
        // the sizes agree.
        return computeBytesSize(fieldNumber, value.getBytes(StandardCharsets.UTF_8));
    }

    public static int computeMessageSize(int fieldNumber, BaseMessage message) {
        // Unlike writeMessage, this does not store the result in memoizedSize.
        int size = message.computeSerializedSize();
        return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(size) + size;
    }
}
