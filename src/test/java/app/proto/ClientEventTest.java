/*
 * Checks the hand-written ClientEvent message against exact expected bytes: which fields get
 * written, that unknown fields follow the known ones, that nested lite messages are embedded, and
 * that a full buffer raises BufferFullException. Equality, hashing and cloning are checked field
 * by field as well.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.ByteString;
import com.google.protobuf.BytesValue;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;

public class ClientEventTest {
    /**
     * Writes into a 256-byte buffer, keeps only the bytes actually written, and checks that
     * computeSerializedSize predicted exactly that many.
     */
    private static byte[] bytes(BaseMessage message) throws Exception {
        ByteBuffer buffer = ByteBuffer.allocate(256);
        message.writeTo(new CodedOutput(buffer));
        byte[] written = Arrays.copyOf(buffer.array(), buffer.position());
        assertEquals(written.length, message.computeSerializedSize());
        return written;
    }

    /**
     * Turns hex text into bytes, two digits per byte; an odd trailing digit is dropped by the
     * integer division.
     */
    private static byte[] hex(String text) {
        byte[] result = new byte[text.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return result;
    }

    @Test
    public void writesOnlyFieldsThatDifferFromTheirDefaults() throws Exception {
        // A fresh event writes nothing at all.
        assertArrayEquals(new byte[0], bytes(new ClientEvent()));
        ClientEvent event = new ClientEvent();
        event.timestampMs = 1;
        assertArrayEquals(hex("0801"), bytes(event));
        event = new ClientEvent();
        event.timeoutMs = 0;
        // Zero is still written for timeoutMs, so its default must be something other than 0.
        assertArrayEquals(hex("7800"), bytes(event));
        event = new ClientEvent();
        event.enabled = true;
        assertArrayEquals(hex("c80101"), bytes(event));
        event = new ClientEvent();
        // -1 also differs from the default, so it is written.
        event.timeoutMs = -1;
        event.type = 5;
        event.sessionId = "ab";
        event.codes = new int[]{1, 2};
        // A null element in entries does not make the write fail.
        event.entries = new ClientEventEntry[]{new ClientEventEntry(), null};
        event.payload = new byte[]{9};
        event.clientInfo = new ClientInfo();
        assertArrayEquals(hex("1a00" + "2201" + "09" + "3a00" + "42026162" + "5805" + "7801" + "a00101" + "a00102"), bytes(event));

        // Unknown fields are written after the known ones and counted in the size.
        event = new ClientEvent();
        event.sequence = 3;
        event.unknownFields = new UnknownFieldSet();
        event.unknownFields.add(hex("f00105"));
        assertArrayEquals(hex("880103" + "f00105"), bytes(event));
        ClientEventEntry entry = new ClientEventEntry();
        entry.unknownFields = new UnknownFieldSet();
        entry.unknownFields.add(hex("0801"));
        event = new ClientEvent();
        event.entries = new ClientEventEntry[]{entry};
        // The entry's unknown fields are written inside the entry's own bytes and count toward its
        // length.
        assertArrayEquals(hex("1a020801"), bytes(event));
    }

    @Test
    public void writesLiteMessagesAndFailsWhenTheBufferIsFull() throws Exception {
        ClientEvent event = new ClientEvent();
        event.extension = BytesValue.newBuilder().setValue(ByteString.copyFromUtf8("x")).build();
        // A protobuf-java lite message can be embedded as a field.
        assertArrayEquals(hex("4a030a0178"), bytes(event));

        ClientEvent enabled = new ClientEvent();
        enabled.enabled = true;
        // The write needs three bytes and only two fit, so it throws instead of truncating.
        assertThrows(BufferFullException.class, () -> enabled.writeTo(new CodedOutput(ByteBuffer.allocate(2))));
    }

    @Test
    public void equalsHashCodeAndCloneFollowTheFields() {
        ClientEvent event = new ClientEvent();
        event.codes = new int[]{7};
        event.entries = new ClientEventEntry[]{new ClientEventEntry()};
        event.extension = BytesValue.getDefaultInstance();
        event.clientInfo = new ClientInfo();
        event.extraInfo = new ExtraInfo();
        // clone copies the arrays and the nested messages deeply.
        ClientEvent copy = (ClientEvent) event.clone();
        assertEquals(event, copy);
        assertEquals(event.hashCode(), copy.hashCode());
        assertNotSame(event.codes, copy.codes);
        assertNotSame(event.entries[0], copy.entries[0]);
        // The lite extension is shared rather than copied, since such messages cannot be changed.
        assertSame(event.extension, copy.extension);
        copy.enabled = true;
        assertNotEquals(event, copy);
        // hashCode follows equals on the changed field.
        assertNotEquals(event.hashCode(), copy.hashCode());

        ClientEvent empty = new ClientEvent();
        empty.codes = null;
        // A null codes array equals a fresh event, so null and the default are treated alike.
        assertEquals(new ClientEvent(), empty);
        assertEquals(new ClientEvent().hashCode(), empty.hashCode());
        UnknownFieldSet unknown = new UnknownFieldSet();
        empty.unknownFields = unknown;
        // An empty unknown field set counts the same as none.
        assertEquals(new ClientEvent(), empty);
        unknown.add(new byte[]{8, 1});
        // Once the set holds bytes, equality fails.
        assertNotEquals(new ClientEvent(), empty);
        // An entry compares equal to its own builder.
        assertEquals(new ClientEventEntry(), new ClientEventEntry().toBuilder());
        // Two default messages of different classes are never equal.
        assertNotEquals(new ClientInfo(), new ExtraInfo());
    }
}
