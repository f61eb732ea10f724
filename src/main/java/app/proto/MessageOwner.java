package app.proto;

/**
 * A message that schema metadata describes.
 */
public interface MessageOwner {
}
