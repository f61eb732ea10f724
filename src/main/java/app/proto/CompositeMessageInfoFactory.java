/*
 * Combines several MessageFactory instances into one and asks them in array order. isSupported is
 * true if any of them accepts the class; messageInfoFor delegates to the first one that does, and
 * throws UnsupportedOperationException naming the class when none does.
 */
package app.proto;

public final class CompositeMessageInfoFactory implements MessageFactory {
    public MessageFactory[] factories;

    public CompositeMessageInfoFactory(MessageFactory... factories) {
        this.factories = factories;
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        for (MessageFactory messageFactory : this.factories) {
            if (messageFactory.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> cls) {
        for (MessageFactory messageFactory : this.factories) {
            if (messageFactory.isSupported(cls)) {
                return messageFactory.messageInfoFor(cls);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + cls.getName());
    }
}
