/*
 * Decodes a Base58 string into bytes with BigInteger arithmetic and compares its four-byte
 * checksum. Anything malformed returns false rather than throwing.
 */
package util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Accepts a Base58Check text: Base58 characters whose decoded last 4 bytes are the first 4 of
 * the double SHA-256 of the rest.
 */
public final class CodeValidator {
    private static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";

    public boolean isValid(String code) {
        // Whitespace-only text is rejected here; spaces inside other text fail later because they
        // are not in the alphabet.
        if (code == null || code.trim().isEmpty()) {
            return false;
        }
        BigInteger value = BigInteger.ZERO;
        int leadingZeros = 0;
        for (int i = 0; i < code.length(); i++) {
            int digit = ALPHABET.indexOf(code.charAt(i));
            if (digit < 0) {
                return false;
            }
            // Each leading '1' stands for one zero byte. value is still zero only while every
            // character so far has been '1'.
            if (digit == 0 && value.signum() == 0) {
                leadingZeros++;
            }
            // Builds the number in base 58; for example, "21" gives 1 * 58 + 0 = 58.
            value = value.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(digit));
        }
        // The value's bytes without the sign byte that toByteArray may put first; none for zero.
        byte[] magnitude = value.signum() == 0 ? new byte[0] : value.toByteArray();
        // For 200, toByteArray gives 0x00 0xC8; the 0x00 is only a sign byte and is skipped.
        int start = magnitude.length > 0 && magnitude[0] == 0 ? 1 : 0;
        byte[] decoded = new byte[leadingZeros + magnitude.length - start];
        System.arraycopy(magnitude, start, decoded, leadingZeros, magnitude.length - start);
        // Needs at least one payload byte plus the four checksum bytes; "1111" decodes to four
        // zero bytes and fails here.
        if (decoded.length < 5) {
            return false;
        }
        byte[] payload = Arrays.copyOfRange(decoded, 0, decoded.length - 4);
        byte[] checksum = Arrays.copyOfRange(decoded, decoded.length - 4, decoded.length);
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            // SHA-256 is applied twice; digest resets the instance, so the same object can hash
            // again.
            byte[] hash = sha256.digest(sha256.digest(payload));
            return Arrays.equals(Arrays.copyOf(hash, 4), checksum);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
