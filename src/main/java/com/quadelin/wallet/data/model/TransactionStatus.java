/*
 * Maps each transaction state to and from the integer it is stored under.
 */
package com.quadelin.wallet.data.model;

/**
 * Stored as its code.
 */
public enum TransactionStatus {
    UNKNOWN(0), RECEIVED(1), ABSENT(2), COMMITTED(3), FINALIZED(4);

    private final int code;

    TransactionStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static TransactionStatus fromCode(int code) {
        for (TransactionStatus value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        // A code that no constant carries, such as 7, yields the first constant, UNKNOWN.
        return values()[0];
    }
}
