/*
 * Exercises arithmetic in the 256-element field reduced by 0x11d, and in polynomials over that
 * field. The field has characteristic 2, so adding and subtracting are both XOR of coefficients.
 * Polynomial coefficient arrays are stored highest degree first, with leading zeros stripped.
 */
package coding.galois;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GaloisFieldTest {
    private final GaloisField field = GaloisField.FIELD_285;

    @Test
    public void fieldArithmetic() {
        assertEquals("GF(0x11d,256)", field.toString());
        assertEquals(1, field.expTable[0]);
        // The table holds successive powers of 2: doubling 0x80 gives 0x100, and the reduction by
        // 0x11d folds that to 0x100 ^ 0x11d = 0x1d.
        assertEquals(0x1d, field.expTable[8]);
        // Every nonzero element has an inverse. Zero has none, so inverse(0) throws instead of
        // returning a value.
        for (int value = 1; value < 256; value++) {
            assertEquals(1, field.multiply(value, field.inverse(value)));
        }
        assertEquals(0, field.multiply(0, 7));
        assertThrows(ArithmeticException.class, () -> field.inverse(0));
        // A monomial of degree 2 with coefficient 3 is 3x^2, stored as {3, 0, 0}.
        assertArrayEquals(new int[]{3, 0, 0}, field.buildMonomial(2, 3).coefficients);
        // A zero coefficient returns the field's shared zero polynomial, whatever degree is asked
        // for.
        assertSame(field.zero, field.buildMonomial(4, 0));
        assertThrows(IllegalArgumentException.class, () -> field.buildMonomial(-1, 1));
    }

    @Test
    public void polynomialArithmetic() {
        GaloisPolynomial p = new GaloisPolynomial(field, new int[]{0, 0, 1, 0, 2});
        // Leading zeros are dropped, so {0, 0, 1, 0, 2} becomes x^2 + 2.
        assertArrayEquals(new int[]{1, 0, 2}, p.coefficients);
        assertEquals("x^2 + a", p.toString());
        assertEquals("0", new GaloisPolynomial(field, new int[]{0, 0}).toString());
        assertThrows(IllegalArgumentException.class, () -> new GaloisPolynomial(field, new int[0]));
        // p(1) = 1 ^ 2 and p(2) = 4 ^ 2
        assertEquals(3, p.evaluateAt(1));
        assertEquals(6, p.evaluateAt(2));
        // At 0 only the constant term survives.
        assertEquals(2, p.evaluateAt(0));

        GaloisPolynomial q = new GaloisPolynomial(field, new int[]{1, 1});
        // Coefficients are aligned from the constant end and XORed: {1, 0, 2} ^ {0, 1, 1} = {1, 1,
        // 3}.
        assertArrayEquals(new int[]{1, 1, 3}, p.addOrSubtract(q).coefficients);
        // Adding zero returns the very same object, not a copy.
        assertSame(p, p.addOrSubtract(field.zero));
        // Every coefficient XORed with itself is 0, so p + p is zero.
        assertTrue(p.addOrSubtract(p).isZero());
        // (x^2 + 2)(x + 1) = x^3 + x^2 + 2x + 2
        assertArrayEquals(new int[]{1, 1, 2, 2}, p.multiply(q).coefficients);
        // Each coefficient is multiplied by 2 in the field: 1·2 = 2 and 2·2 = 4.
        assertArrayEquals(new int[]{2, 0, 4}, p.multiply(2).coefficients);
        // Multiplying by 2x scales each coefficient by 2 and appends one zero for the raised
        // degree.
        assertArrayEquals(new int[]{2, 0, 4, 0}, p.multiplyByMonomial(1, 2).coefficients);
        // The argument is a degree, not an array index, so degree 0 gives the constant 2.
        assertEquals(2, p.getCoefficient(0));
    }
}
