/*
 * Every method here throws a NullPointerException through throw null, so no call returns normally.
 */
package app.proto;

public final class UnsupportedValue implements Cloneable {
  public final UnsupportedValue copy() {
    throw null;
  }

  @Override
  public final boolean equals(Object obj) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }

  public final void reset() {
    throw null;
  }

  public final void close() {
    throw null;
  }
}
