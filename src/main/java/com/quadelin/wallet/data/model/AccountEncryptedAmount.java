package com.quadelin.wallet.data.model;

/**
 * Stored as Gson JSON in its entity's column.
 */
public final class AccountEncryptedAmount {
}
