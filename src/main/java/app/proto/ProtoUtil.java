/*
 * Supplies array comparisons and hashing that treat a null array like an empty one. The
 * object-array pair also skips null entries, so arrays equal under that rule hash alike.
 */
package app.proto;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class ProtoUtil {
  public static final Object sentinel;

  static {
    Charset.forName("UTF-8");
    Charset.forName("ISO-8859-1");
    sentinel = new Object();
  }

  public static boolean equalsIntArray(int[] first, int[] second) {
    // A null or empty first equals only a null or empty second; otherwise Arrays.equals decides,
    // which is false for a null second.
    if (first == null || first.length == 0) {
      if (second == null || second.length == 0) {
        return true;
      }
      return false;
    }
    return Arrays.equals(first, second);
  }

  public static boolean equalsLongArray(long[] first, long[] second) {
    if (first == null || first.length == 0) {
      if (second == null || second.length == 0) {
        return true;
      }
      return false;
    }
    return Arrays.equals(first, second);
  }

  // Compares two arrays element by element, ignoring null entries in either.
  public static boolean equalsObjectArray(Object[] first, Object[] second) {
    int firstLength;
    int secondLength;
    if (first == null) {
      firstLength = 0;
    } else {
      firstLength = first.length;
    }
    if (second == null) {
      secondLength = 0;
    } else {
      secondLength = second.length;
    }
    int firstIndex = 0;
    int secondIndex = 0;
    while (true) {
      // Nulls in first are skipped by the else branch and nulls in second by the inner loop, so
      // [a, null, b] equals [a, b, null]: a matches a, the null is skipped, b matches b, then both
      // sides run out.
      if (firstIndex >= firstLength || first[firstIndex] != null) {
        while (secondIndex < secondLength && second[secondIndex] == null) {
          secondIndex++;
        }
        boolean secondDone = true;
        boolean firstDone = firstIndex >= firstLength;
        if (secondIndex < secondLength) {
          secondDone = false;
        }
        if (firstDone && secondDone) {
          return true;
        }
        // One side still has an element and the other does not.
        if (firstDone != secondDone) {
          return false;
        }
        if (first[firstIndex].equals(second[secondIndex])) {
          firstIndex++;
          secondIndex++;
        } else {
          return false;
        }
      } else {
        firstIndex++;
      }
    }
  }

  public static int hashObjectArray(Object[] objects) {
    int length = objects == null ? 0 : objects.length;
    int hash = 0;
    for (int index = 0; index < length; index++) {
      Object obj = objects[index];
      // Skipping nulls with the hash starting at 0 keeps this consistent with equalsObjectArray,
      // so [a, null] and [a] hash the same.
      if (obj != null) {
        hash = (hash * 31) + obj.hashCode();
      }
    }
    return hash;
  }
}
