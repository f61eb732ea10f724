/*
 * An encryption status mapped to and from a fixed integer code.
 */
package com.quadelin.wallet.data.model;

/**
 * Stored as its code.
 */
public enum ShieldedAccountEncryptionStatus {
    ENCRYPTED(0), DECRYPTED(1), PARTIALLYDECRYPTED(2);

    private final int code;

    ShieldedAccountEncryptionStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ShieldedAccountEncryptionStatus fromCode(int code) {
        // A linear search, because codes are matched by value and not by ordinal.
        for (ShieldedAccountEncryptionStatus value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        // An unknown code falls back to the first constant. Example: fromCode(7) gives ENCRYPTED.
        return values()[0];
    }
}
