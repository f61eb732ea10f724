package app.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class ProtoListsTest {
    @Test
    public void booleanListGrowsAndFreezes() {
        BooleanArrayList list = new BooleanArrayList();
        for (int i = 0; i < 12; i++) {
            list.addBoolean(i % 2 == 0);
        }
        list.add(0, false);
        assertEquals(13, list.size());
        assertEquals(Boolean.FALSE, list.get(0));
        assertEquals(Boolean.TRUE, list.remove(1));
        assertEquals(Boolean.FALSE, list.set(1, true));
        assertTrue(list.remove((Object) Boolean.TRUE));
        BooleanArrayList other = new BooleanArrayList(new boolean[]{true}, 1);
        assertTrue(list.addAll(other));
        assertEquals(12, list.size());
        assertEquals(Arrays.asList(true), other);
        assertEquals(Arrays.asList(true).hashCode(), other.hashCode());
        assertEquals(other, other.mutableCopyWithCapacity(5));
        assertThrows(IllegalArgumentException.class, () -> list.mutableCopyWithCapacity(1));

        IndexOutOfBoundsException error = assertThrows(IndexOutOfBoundsException.class, () -> other.get(5));
        assertEquals("Index:5, Size:1", error.getMessage());
        other.isMutable = false;
        assertThrows(UnsupportedOperationException.class, () -> other.addBoolean(true));
    }

    @Test
    public void lazyStringsComeBackAsStrings() {
        LazyStringArrayList list = new LazyStringArrayList(new ArrayList<>(Arrays.asList(
                "plain", ByteString.copyFromUtf8("bytes"), "é".getBytes(StandardCharsets.UTF_8), new byte[]{(byte) 0xff})));
        assertEquals("bytes", list.get(1));
        assertTrue(list.getRaw(1) instanceof String);
        assertEquals("é", list.get(2));
        assertTrue(list.getRaw(2) instanceof String);
        list.get(3);
        assertTrue(list.getRaw(3) instanceof byte[]);
        assertEquals("plain", list.remove(0));

        LazyStringList view = list.asUnmodifiable();
        assertEquals(list.get(0), view.get(0));
        assertSame(view, view.asUnmodifiable());
        assertThrows(UnsupportedOperationException.class, () -> view.add("x"));
        assertThrows(UnsupportedOperationException.class, () -> list.asUnmodifiableList().clear());
        // Copying from the read-only view keeps the stored bytes as they are.
        LazyStringArrayList copy = new LazyStringArrayList(new ArrayList<>());
        copy.addAll(view);
        assertSame(list.getRaw(2), copy.getRaw(2));
        list.isMutable = false;
        assertSame(list, list.asUnmodifiable());
        assertThrows(UnsupportedOperationException.class, () -> list.add("x"));
    }

    @Test
    public void iteratesTheBytesOfAByteString() {
        ByteIterator iterator = new ByteIterator(ByteString.copyFrom(new byte[]{1, 2}));
        assertEquals((byte) 1, iterator.next());
        assertEquals((byte) 2, iterator.next());
        assertFalse(iterator.hasNext());
        assertThrows(NoSuchElementException.class, iterator::next);
        assertThrows(UnsupportedOperationException.class, iterator::remove);
    }

    @Test
    public void bufferWriterCountsBytesAndWrapsFailures() throws Exception {
        BufferWriter writer = new BufferWriter(ByteBuffer.allocate(15));
        writer.writeInt(1).writeShort((short) 2).writeByte((byte) 3).writeLong(4);
        assertEquals(15, writer.length());
        assertTrue(assertThrows(IOException.class, () -> writer.writeByte((byte) 5)).getCause() instanceof java.nio.BufferOverflowException);
        assertThrows(IOException.class, () -> new BufferWriter(ByteBuffer.allocate(4).asReadOnlyBuffer()).writeInt(1));
        assertEquals(15, writer.length());

        assertEquals(7, new BufferWriter("\u0007").readVarint());
        assertEquals(8197, new BufferWriter("\ue005\u0001").readVarint());
    }

    @Test
    public void schemaMetadata() {
        MessageOwner owner = new MessageOwner() { };
        RawMessageInfo proto2 = new RawMessageInfo(owner, "\u0003", new Object[0]);
        assertTrue(proto2.isProto2());
        assertEquals(1, proto2.getSyntax());
        assertSame(owner, proto2.getMessage());
        RawMessageInfo proto3 = new RawMessageInfo(owner, "\u0000", new Object[0]);
        assertFalse(proto3.isProto2());
        assertEquals(2, proto3.getSyntax());

        MessageFactory strings = factory(String.class, proto2);
        MessageFactory numbers = factory(Integer.class, proto3);
        CompositeMessageInfoFactory composite = new CompositeMessageInfoFactory(strings, numbers, factory(Integer.class, proto2));
        assertTrue(composite.isSupported(Integer.class));
        assertSame(proto3, composite.messageInfoFor(Integer.class));
        assertFalse(composite.isSupported(Long.class));
        assertEquals("No factory is available for message type: java.lang.Long",
                assertThrows(UnsupportedOperationException.class, () -> composite.messageInfoFor(Long.class)).getMessage());

        assertSame(ExtensionRegistry.empty, ExtensionRegistry.getInstance());
    }

    private static MessageFactory factory(Class<?> supported, MessageInfo info) {
        return new MessageFactory() {
            @Override
            public boolean isSupported(Class<?> cls) {
                return cls == supported;
            }

            @Override
            public MessageInfo messageInfoFor(Class<?> cls) {
                return info;
            }
        };
    }

    public static final class Holder {
        public Object value;
    }

    @Test
    public void memoryAccessorsWorkAtAFieldOffset() throws Exception {
        long offset = UnsafeAccess.UNSAFE.objectFieldOffset(Holder.class.getField("value"));
        Holder source = new Holder();
        Holder target = new Holder();
        source.value = "kept";
        MemoryAccessor.MEMORY_ACCESSOR.copyField(target, source, offset);
        assertSame(source.value, target.value);
        MemoryAccessor.MEMORY_ACCESSOR.clearField(target, offset);
        assertEquals(null, target.value);

        source.value = new ArrayList<>(List.of("a"));
        MemoryAccessor.ARRAY_ACCESSOR.copyField(target, source, offset);
        assertEquals(source.value, target.value);
        MemoryAccessor.ARRAY_ACCESSOR.clearField(target, offset);
        assertTrue(((List<?>) target.value).isEmpty());
        assertEquals(List.of("a"), source.value);
    }
}
