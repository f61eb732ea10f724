/*
 * Represents polynomials over a GaloisField as coefficient arrays ordered from the highest degree
 * down to the constant term. The arrays are kept free of leading zeros, so the zero polynomial is
 * exactly {0}. Addition combines coefficients with XOR, and multiplication also uses the field's
 * table-based multiply. Each new array goes back through the constructor to restore that form.
 * Binary operations reject operands whose fields are not equal.
 */
package coding.galois;

public final class GaloisPolynomial {

    public final GaloisField field;

    /**
     * Index 0 holds the highest-degree coefficient and the last index holds the constant term.
     */
    public final int[] coefficients;

    public GaloisPolynomial(GaloisField galoisField, int[] coefficients) {
        if (coefficients.length != 0) {
            this.field = galoisField;
            int length = coefficients.length;
            // Arrays of one element, or with a nonzero leading coefficient, are stored as given
            // without copying, so later changes to the caller's array show through.
            if (length <= 1 || coefficients[0] != 0) {
                this.coefficients = coefficients;
                return;
            }
            // Strip leading zero coefficients
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // An array of all zeros collapses to the single-element zero form; for example, {0, 0,
            // 0} becomes {0}.
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
                return;
            }
            // For {0, 0, 5, 1}, firstNonZero is 2 and the stored array is {5, 1}.
            int[] trimmed = new int[length - firstNonZero];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
            return;
        }
        // An empty array has no degree and is rejected.
        throw new IllegalArgumentException();
    }

    public final GaloisPolynomial addOrSubtract(GaloisPolynomial other) {
        if (this.field.equals(other.field)) {
            // A zero operand returns the other operand itself, not a copy.
            if (isZero()) {
                return other;
            }
            if (other.isZero()) {
                return this;
            }
            int[] larger = this.coefficients;
            int[] smaller = other.coefficients;
            // Makes larger point to the longer array; when the lengths are equal, the swap changes
            // nothing that matters.
            if (larger.length <= smaller.length) {
                int[] temp = larger;
                larger = smaller;
                smaller = temp;
            }
            int[] sum = new int[larger.length];
            int length = larger.length;
            // The longer polynomial's extra high-degree terms are copied unchanged. The remaining
            // terms are aligned at the constant end and XORed, because addition and subtraction
            // are both XOR here. For {1, 2, 3} plus {4, 5}, lengthDiff is 1 and the sum is {1, 6,
            // 6}.
            int lengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < length; i++) {
                sum[i] = smaller[i - lengthDiff] ^ larger[i];
            }
            // Equal leading terms cancel, so the constructor trims the result; {3, 1} plus {3, 2}
            // yields {3}.
            return new GaloisPolynomial(this.field, sum);
        }
        throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }

    public final int evaluateAt(int point) {
        int result = 0;
        // At 0 only the constant term remains. At 1 every power equals 1, so the value is the XOR
        // of all coefficients.
        if (point == 0) {
            return getCoefficient(0);
        }
        if (point == 1) {
            for (int coefficient : this.coefficients) {
                result ^= coefficient;
            }
            return result;
        }
        int[] coefficients = this.coefficients;
        int value = coefficients[0];
        int length = coefficients.length;
        // Horner's rule: starting from the leading coefficient, each step multiplies by point and
        // XORs in the next coefficient.
        for (int i = 1; i < length; i++) {
            value = this.field.multiply(point, value) ^ this.coefficients[i];
        }
        return value;
    }

    public final int getCoefficient(int degree) {
        int[] coefficients = this.coefficients;
        // Degree counts from the constant end, so degree 0 is the last element. A degree above the
        // polynomial's degree, or below zero, indexes outside the array and throws.
        return coefficients[(coefficients.length - 1) - degree];
    }

    public final boolean isZero() {
        // Relies on the constructor's trimming: only the zero polynomial has 0 as its leading
        // coefficient.
        return this.coefficients[0] == 0;
    }

    public final GaloisPolynomial multiply(GaloisPolynomial other) {
        if (this.field.equals(other.field)) {
            if (!isZero()) {
                if (other.isZero()) {
                    // A zero operand on either side yields the field's shared zero polynomial.
                    return this.field.zero;
                }
                int[] coefficients = this.coefficients;
                int length = coefficients.length;
                int[] otherCoefficients = other.coefficients;
                int otherLength = otherCoefficients.length;
                // Degrees add, so lengths m and n give m + n - 1 coefficients. Each pair of terms
                // adds its field product into index i + j by XOR.
                int[] product = new int[(length + otherLength) - 1];
                for (int i = 0; i < length; i++) {
                    int coefficient = coefficients[i];
                    for (int j = 0; j < otherLength; j++) {
                        int index = i + j;
                        product[index] = product[index] ^ this.field.multiply(coefficient, otherCoefficients[j]);
                    }
                }
                return new GaloisPolynomial(this.field, product);
            }
            return this.field.zero;
        }
        throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }

    public final GaloisPolynomial multiply(int scalar) {
        if (scalar == 0) {
            return this.field.zero;
        }
        if (scalar == 1) {
            // Multiplying by 1 returns this same instance.
            return this;
        }
        int length = this.coefficients.length;
        int[] product = new int[length];
        for (int i = 0; i < length; i++) {
            product[i] = this.field.multiply(this.coefficients[i], scalar);
        }
        return new GaloisPolynomial(this.field, product);
    }

    public final GaloisPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree >= 0) {
            if (coefficient == 0) {
                return this.field.zero;
            }
            int[] coefficients = this.coefficients;
            int length = coefficients.length;
            // The shift leaves degree zeros at the constant end; {a, b} times c·x^2 becomes {a·c,
            // b·c, 0, 0}.
            int[] product = new int[degree + length];
            for (int i = 0; i < length; i++) {
                product[i] = this.field.multiply(coefficients[i], coefficient);
            }
            return new GaloisPolynomial(this.field, product);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder builder = new StringBuilder((this.coefficients.length - 1) * 8);
        for (int degree = this.coefficients.length - 1; degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    builder.append(degree == this.coefficients.length - 1 ? "-" : " - ");
                    coefficient = -coefficient;
                } else if (builder.length() > 0) {
                    builder.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    // Each coefficient is printed as a power of the generator, found through
                    // logTable. A coefficient with log 3 on degree 2 reads "a^3x^2". A coefficient
                    // of 1 is left out except on the constant term, where it prints "1".
                    int log = this.field.logTable[coefficient];
                    if (log == 0) {
                        builder.append('1');
                    } else if (log == 1) {
                        builder.append('a');
                    } else {
                        builder.append("a^");
                        builder.append(log);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        builder.append('x');
                    } else {
                        builder.append("x^");
                        builder.append(degree);
                    }
                }
            }
        }
        return builder.toString();
    }
}
