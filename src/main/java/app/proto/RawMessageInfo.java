/*
 * Pairs a message with schema info built from its class, an info string and an object array, and
 * reads syntax traits from the flag bits.
 */
package app.proto;

public final class RawMessageInfo implements MessageInfo {
  public final MessageOwner message;
  public final MessageSchemaInfo info;

  public RawMessageInfo(MessageOwner message, String info, Object[] objects) {
    this.message = message;
    this.info = new MessageSchemaInfo(message.getClass(), info, objects);
  }

  @Override
  public final boolean isProto2() {
    return (this.info.flags & 2) == 2;
  }

  @Override
  public final int getSyntax() {
    // Bit 1 set gives 1, and clear gives 2.
    return (this.info.flags & 1) == 1 ? 1 : 2;
  }

  @Override
  public final MessageOwner getMessage() {
    return this.message;
  }
}
