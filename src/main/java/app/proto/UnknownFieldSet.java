/*
 * Keeps unknown fields as raw wire bytes in the order they were added. It can write them back
 * unchanged, and it compares and hashes them by content.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fields a message kept without knowing them, each as its whole wire bytes (tag and value).
 */
public final class UnknownFieldSet {
    private final List<byte[]> fields = new ArrayList<>();

    public void add(byte[] field) {
        // The array is cloned so that later changes to the caller's array do not alter the stored
        // field.
        fields.add(field.clone());
    }

    public boolean isEmpty() {
        return fields.isEmpty();
    }

    public void writeTo(CodedOutput output) throws BufferFullException {
        for (byte[] field : fields) {
            // Bytes are written as they are and in add order, so each field must already hold its
            // own tag.
            output.writeRawBytes(field);
        }
    }

    public int computeSize() {
        int size = 0;
        for (byte[] field : fields) {
            // The size is the total byte count, which is exactly what writeTo writes. An empty set
            // gives 0.
            size += field.length;
        }
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UnknownFieldSet)) {
            return false;
        }
        List<byte[]> other = ((UnknownFieldSet) obj).fields;
        // Comparison depends on order: the same fields added in a different order are not equal.
        if (other.size() != fields.size()) {
            return false;
        }
        for (int i = 0; i < fields.size(); i++) {
            // Arrays.equals compares contents, so separate arrays holding the same bytes count as
            // equal.
            if (!Arrays.equals(fields.get(i), other.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (byte[] field : fields) {
            // Hashes the contents in order with Arrays.hashCode, which keeps it consistent with
            // equals. An empty set hashes to 1.
            hash = hash * 31 + Arrays.hashCode(field);
        }
        return hash;
    }
}
