/*
 * A transaction outcome mapped to and from a fixed integer code.
 */
package com.quadelin.wallet.data.model;

/**
 * Stored as its code.
 */
public enum TransactionOutcome {
    UNKNOWN(0), SUCCESS(1), REJECT(2), AMBIGUOUS(3);

    private final int code;

    TransactionOutcome(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static TransactionOutcome fromCode(int code) {
        // A linear search, because codes are matched by value and not by ordinal.
        for (TransactionOutcome value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        // An unknown code falls back to the first constant. Example: fromCode(9) gives UNKNOWN.
        return values()[0];
    }
}
