/*
 * Names the two kinds of transfer that a stored transfer can record.
 */
package com.quadelin.wallet.data.model;

/**
 * Stored as Gson JSON in transfer_table.transactionType.
 */
public enum TransactionType {
    TRANSFER, ENCRYPTED_TRANSFER
}
