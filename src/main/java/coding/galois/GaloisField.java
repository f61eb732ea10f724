/*
 * Builds the exponent and logarithm tables of a binary finite field from a reduction value and a
 * size, then uses them to multiply and invert elements by table lookup. Several fixed fields are
 * shared as constants. Each field owns its zero and one polynomials, which the polynomial class
 * returns as shared results.
 */
package coding.galois;

public final class GaloisField {
    public static final GaloisField FIELD_19 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_1033 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_285 = new GaloisField(285, 256, 0);
    public static final GaloisField FIELD_301 = new GaloisField(301, 256, 1);
    public static final GaloisField FIELD_4201 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_67 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_DEFAULT_256 = FIELD_301;
    public static final GaloisField FIELD_DEFAULT_64 = FIELD_67;

    public final int[] expTable;

    public final int[] logTable;

    public final int primitive;

    public final int size;

    public final int generatorBase;

    public final GaloisPolynomial zero;

    public final GaloisPolynomial one;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Each step doubles x; once the result reaches size, it XORs in primitive and masks to
        // size-1. For primitive 19 and size 16 the table starts 1, 2, 4, 8, and then 16 becomes
        // (16 ^ 19) & 15 = 3.
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            int shifted = x << 1;
            x = shifted >= size ? (shifted ^ primitive) & (size - 1) : shifted;
        }
        // Only exponents 0 to size-2 are recorded, so logTable[0] keeps its default of 0. Zero
        // must therefore be handled apart, as inverse and multiply both do.
        int exponent = 0;
        while (true) {
            int fieldSize = this.size;
            if (exponent < fieldSize - 1) {
                this.logTable[this.expTable[exponent]] = exponent;
                exponent++;
            } else {
                this.zero = new GaloisPolynomial(this, new int[]{0});
                this.one = new GaloisPolynomial(this, new int[]{1});
                return;
            }
        }
    }

    public final GaloisPolynomial buildMonomial(int degree, int coefficient) {
        if (degree >= 0) {
            if (coefficient == 0) {
                return this.zero;
            }
            int[] coefficients = new int[degree + 1];
            coefficients[0] = coefficient;
            return new GaloisPolynomial(this, coefficients);
        }
        throw new IllegalArgumentException();
    }

    public final int inverse(int value) {
        if (value != 0) {
            // Returns exp[size-1-log(value)], so the exponents of value and of its inverse sum to
            // size-1.
            return this.expTable[(this.size - this.logTable[value]) - 1];
        }
        throw new ArithmeticException();
    }

    public final int multiply(int left, int right) {
        if (left == 0 || right == 0) {
            return 0;
        }
        int[] exp = this.expTable;
        int[] log = this.logTable;
        // Adds the logarithms modulo size-1. With size 16, logs 10 and 9 give exponent 19 % 15 =
        // 4.
        return exp[(log[left] + log[right]) % (this.size - 1)];
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
    }
}
