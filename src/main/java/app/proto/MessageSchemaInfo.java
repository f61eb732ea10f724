/*
 * Holds a message class's schema: the info string, its objects, and the flags parsed from the info
 * string.
 */
package app.proto;

/**
 * A message class's schema: its info string and objects. flags is the info string's first
 * varint.
 */
public final class MessageSchemaInfo {
    public final Class<?> messageClass;

    public final String info;

    public final Object[] objects;

    public final int flags;

    public MessageSchemaInfo(Class<?> messageClass, String info, Object[] objects) {
        this.messageClass = messageClass;
        this.info = info;
        this.objects = objects;
        // flags is parsed once at construction, so later reads of it do not scan info again.
        this.flags = new BufferWriter(info).readVarint();
    }
}
