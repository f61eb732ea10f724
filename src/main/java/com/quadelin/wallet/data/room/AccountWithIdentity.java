/*
 * Pairs an account with the identity that owns it. It is the element type of
 * AccountDao.getAccountsWithIdentityLive, and both parts are held as given.
 */
package com.quadelin.wallet.data.room;

/**
 * An account with the identity it belongs to.
 */
public final class AccountWithIdentity {
    private final Account account;
    private final Identity identity;

    public AccountWithIdentity(Account account, Identity identity) {
        this.account = account;
        this.identity = identity;
    }

    public Account getAccount() {
        return account;
    }

    public Identity getIdentity() {
        return identity;
    }
}
