/*
 * Holds one stored transfer: the sending account, amount and cost, both addresses, expiry and
 * creation times, memo, the submission id with its status and outcome, the transfer kind, and the
 * encrypted-amount fields. Every field is fixed at construction without checks, so changing a
 * transfer means building a new instance. accountId refers to Account.getId().
 */
package com.quadelin.wallet.data.room;

import com.quadelin.wallet.data.model.AccountNonce;
import com.quadelin.wallet.data.model.TransactionOutcome;
import com.quadelin.wallet.data.model.TransactionStatus;
import com.quadelin.wallet.data.model.TransactionType;

/**
 * A row of transfer_table.
 */
public final class Transfer {
    private final int id;
    private final int accountId;
    /**
     * Kept apart from cost. Nothing here adds the two or checks either one's sign.
     */
    private final long amount;
    private final long cost;
    private final String fromAddress;
    private final String toAddress;
    private final long expiry;
    /**
     * May be null or empty, since the constructor checks nothing.
     */
    private final String memo;
    private final long createdAt;
    private final String submissionId;
    /**
     * Stored as an int code like every TransactionStatus. A code outside 0 to 4 reads back as
     * UNKNOWN.
     */
    private final TransactionStatus transactionStatus;
    private final TransactionOutcome outcome;
    /**
     * Kept as Gson JSON, which writes an enum by its constant name. Renaming TRANSFER or
     * ENCRYPTED_TRANSFER therefore changes what stored rows must hold.
     */
    private final TransactionType transactionType;
    private final String newSelfEncryptedAmount;
    /**
     * A primitive int, so it is never null and always holds some number.
     */
    private final int newStartIndex;
    private final AccountNonce nonce;

    public Transfer(int id, int accountId, long amount, long cost, String fromAddress, String toAddress, long expiry, String memo, long createdAt, String submissionId, TransactionStatus transactionStatus, TransactionOutcome outcome, TransactionType transactionType, String newSelfEncryptedAmount, int newStartIndex, AccountNonce nonce) {
        this.id = id;
        this.accountId = accountId;
        this.amount = amount;
        this.cost = cost;
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.expiry = expiry;
        this.memo = memo;
        this.createdAt = createdAt;
        this.submissionId = submissionId;
        this.transactionStatus = transactionStatus;
        this.outcome = outcome;
        this.transactionType = transactionType;
        this.newSelfEncryptedAmount = newSelfEncryptedAmount;
        this.newStartIndex = newStartIndex;
        this.nonce = nonce;
    }

    public int getId() {
        return id;
    }

    public int getAccountId() {
        return accountId;
    }

    public long getAmount() {
        return amount;
    }

    public long getCost() {
        return cost;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public long getExpiry() {
        return expiry;
    }

    public String getMemo() {
        return memo;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getSubmissionId() {
        return submissionId;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public TransactionOutcome getOutcome() {
        return outcome;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public String getNewSelfEncryptedAmount() {
        return newSelfEncryptedAmount;
    }

    public int getNewStartIndex() {
        return newStartIndex;
    }

    public AccountNonce getNonce() {
        return nonce;
    }
}
