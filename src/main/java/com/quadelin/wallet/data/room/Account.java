/*
 * Holds one stored account: the identity it belongs to, its address and submission state, its
 * credential data, and its balances and staking details. Every field except id is fixed at
 * construction. id alone has a setter, so AccountDao.DefaultImpls.upsertAccounts can give an
 * incoming account the id of the stored row with the same address before updating it. The nested
 * objects, such as revealed attributes, encrypted balances, release schedule, delegation and
 * baker, have matching to... readers in AccountTypeConverters. Those readers turn the JSON text
 * "null" back into null.
 */
package com.quadelin.wallet.data.room;

import com.quadelin.wallet.data.model.AccountBaker;
import com.quadelin.wallet.data.model.AccountDelegation;
import com.quadelin.wallet.data.model.AccountEncryptedAmount;
import com.quadelin.wallet.data.model.AccountReleaseSchedule;
import com.quadelin.wallet.data.model.CredentialWrapper;
import com.quadelin.wallet.data.model.IdentityAttribute;
import com.quadelin.wallet.data.model.ShieldedAccountEncryptionStatus;
import com.quadelin.wallet.data.model.TransactionStatus;

import java.util.List;

/**
 * A row of account_table.
 */
public final class Account {
    /**
     * Not final because upsertAccounts overwrites it with the stored row's id, so the update goes
     * to that row and not to whatever id the incoming account carried.
     */
    private int id;
    /**
     * Refers to Identity.getId(). AccountDao.getAccountsByIdentityId selects accounts by this
     * value.
     */
    private final int identityId;
    private final String name;
    /**
     * upsertAccounts matches incoming accounts to stored rows by this value alone. If two incoming
     * accounts share an address, both take the same stored id.
     */
    private final String address;
    private final String submissionId;
    /**
     * countAccountsNotInStatus takes a status as a plain int, which is the form getCode() gives,
     * such as 4 for FINALIZED.
     */
    private final TransactionStatus transactionStatus;
    private final String encryptedAccountData;
    /**
     * toIdentityAttributeList reads this back. A stored "null" comes back as null rather than as
     * an empty list, so readers must check for null.
     */
    private final List<IdentityAttribute> revealedAttributes;
    private final CredentialWrapper credential;
    /**
     * The constructor takes these balances as given and checks no relation between them, such as
     * totalBalance being the sum of the shielded and unshielded totals.
     */
    private final long finalizedBalance;
    private final long currentBalance;
    private final long totalBalance;
    private final long totalUnshieldedBalance;
    private final long totalShieldedBalance;
    /**
     * toAccountEncryptedAmount reads this back, so a stored "null" gives a null balance object.
     */
    private final AccountEncryptedAmount finalizedEncryptedBalance;
    private final AccountEncryptedAmount currentEncryptedBalance;
    private final ShieldedAccountEncryptionStatus currentBalanceStatus;
    private final long totalStaked;
    private final long totalAtDisposal;
    private final boolean readOnly;
    private final AccountReleaseSchedule finalizedAccountReleaseSchedule;
    /**
     * Boxed, so it may be null, unlike the primitive balance fields beside it.
     */
    private final Long bakerId;
    private final AccountDelegation accountDelegation;
    private final AccountBaker accountBaker;
    /**
     * A boxed Integer, so it may be null where credNumber cannot be.
     */
    private final Integer accountIndex;
    private final int credNumber;

    /**
     * Stores every argument as given, with no checks. The attribute list is kept by reference, so
     * later changes to the caller's list show through getRevealedAttributes.
     */
    public Account(int id, int identityId, String name, String address, String submissionId, TransactionStatus transactionStatus, String encryptedAccountData, List<IdentityAttribute> revealedAttributes, CredentialWrapper credential, long finalizedBalance, long currentBalance, long totalBalance, long totalUnshieldedBalance, long totalShieldedBalance, AccountEncryptedAmount finalizedEncryptedBalance, AccountEncryptedAmount currentEncryptedBalance, ShieldedAccountEncryptionStatus currentBalanceStatus, long totalStaked, long totalAtDisposal, boolean readOnly, AccountReleaseSchedule finalizedAccountReleaseSchedule, Long bakerId, AccountDelegation accountDelegation, AccountBaker accountBaker, Integer accountIndex, int credNumber) {
        this.id = id;
        this.identityId = identityId;
        this.name = name;
        this.address = address;
        this.submissionId = submissionId;
        this.transactionStatus = transactionStatus;
        this.encryptedAccountData = encryptedAccountData;
        this.revealedAttributes = revealedAttributes;
        this.credential = credential;
        this.finalizedBalance = finalizedBalance;
        this.currentBalance = currentBalance;
        this.totalBalance = totalBalance;
        this.totalUnshieldedBalance = totalUnshieldedBalance;
        this.totalShieldedBalance = totalShieldedBalance;
        this.finalizedEncryptedBalance = finalizedEncryptedBalance;
        this.currentEncryptedBalance = currentEncryptedBalance;
        this.currentBalanceStatus = currentBalanceStatus;
        this.totalStaked = totalStaked;
        this.totalAtDisposal = totalAtDisposal;
        this.readOnly = readOnly;
        this.finalizedAccountReleaseSchedule = finalizedAccountReleaseSchedule;
        this.bakerId = bakerId;
        this.accountDelegation = accountDelegation;
        this.accountBaker = accountBaker;
        this.accountIndex = accountIndex;
        this.credNumber = credNumber;
    }

    public int getId() {
        return id;
    }

    /**
     * The only setter, which makes id the only state of an Account that can change after
     * construction.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getIdentityId() {
        return identityId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getSubmissionId() {
        return submissionId;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public String getEncryptedAccountData() {
        return encryptedAccountData;
    }

    public List<IdentityAttribute> getRevealedAttributes() {
        return revealedAttributes;
    }

    public CredentialWrapper getCredential() {
        return credential;
    }

    public long getFinalizedBalance() {
        return finalizedBalance;
    }

    public long getCurrentBalance() {
        return currentBalance;
    }

    public long getTotalBalance() {
        return totalBalance;
    }

    public long getTotalUnshieldedBalance() {
        return totalUnshieldedBalance;
    }

    public long getTotalShieldedBalance() {
        return totalShieldedBalance;
    }

    public AccountEncryptedAmount getFinalizedEncryptedBalance() {
        return finalizedEncryptedBalance;
    }

    public AccountEncryptedAmount getCurrentEncryptedBalance() {
        return currentEncryptedBalance;
    }

    public ShieldedAccountEncryptionStatus getCurrentBalanceStatus() {
        return currentBalanceStatus;
    }

    public long getTotalStaked() {
        return totalStaked;
    }

    public long getTotalAtDisposal() {
        return totalAtDisposal;
    }

    public boolean getReadOnly() {
        return readOnly;
    }

    public AccountReleaseSchedule getFinalizedAccountReleaseSchedule() {
        return finalizedAccountReleaseSchedule;
    }

    public Long getBakerId() {
        return bakerId;
    }

    public AccountDelegation getAccountDelegation() {
        return accountDelegation;
    }

    public AccountBaker getAccountBaker() {
        return accountBaker;
    }

    public Integer getAccountIndex() {
        return accountIndex;
    }

    public int getCredNumber() {
        return credNumber;
    }
}
