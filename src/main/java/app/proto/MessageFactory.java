/*
 * Decides whether a message class is supported and gives its MessageInfo.
 */
package app.proto;

public interface MessageFactory {
    boolean isSupported(Class<?> cls);

    MessageInfo messageInfoFor(Class<?> cls);
}
