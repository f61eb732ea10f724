/*
 * Pairs the encryptedkey string with an amount string. Both are fixed at construction, with no
 * parsing or checks.
 */
package com.quadelin.wallet.data.room;

/**
 * A row of encrypted_amount_table.
 */
public final class EncryptedAmount {
    private final String encryptedkey;
    private final String amount;

    public EncryptedAmount(String encryptedkey, String amount) {
        this.encryptedkey = encryptedkey;
        this.amount = amount;
    }

    public String getEncryptedkey() {
        return encryptedkey;
    }

    public String getAmount() {
        return amount;
    }
}
