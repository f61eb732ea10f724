/*
 * Tests the account DAO against the app's own Room database. Await.call hands each asynchronous
 * DAO method a callback and returns what it delivers. Await.value waits for a live query to emit a
 * list that meets a condition. Every test expects ids to start at 1, so each one relies on
 * beginning with empty tables.
 */
package com.quadelin.wallet.data.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quadelin.wallet.App;
import com.quadelin.wallet.data.model.ShieldedAccountEncryptionStatus;
import com.quadelin.wallet.data.model.TransactionStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import testing.Await;
import testing.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class AccountDaoTest {
    private final WalletDatabase db = App.instance.getCore().walletDatabase;
    private final AccountDao dao = db.getAccountDao();

    @Test
    public void storesFindsCountsAndDeletesAccounts() {
        List<Long> ids = Await.call(c -> dao.insertAccounts(new Account[]{
                Fixtures.account(1, "Main", "addr1", false, TransactionStatus.FINALIZED),
                Fixtures.account(1, "Savings", "addr2", false, TransactionStatus.COMMITTED),
                Fixtures.account(2, "Other", "addr3", true, TransactionStatus.FINALIZED)}, c));
        // Ids are handed out in insertion order.
        assertEquals(List.of(1L, 2L, 3L), ids);

        Account main = Await.call(c -> dao.getAccountByAddress("addr1", c));
        assertEquals("Main", main.getName());
        assertEquals(TransactionStatus.FINALIZED, main.getTransactionStatus());
        // Fields the fixture leaves unset read back as these defaults: DECRYPTED balance status,
        // no revealed attributes, and a null encrypted balance and baker id.
        assertEquals(ShieldedAccountEncryptionStatus.DECRYPTED, main.getCurrentBalanceStatus());
        assertTrue(main.getRevealedAttributes().isEmpty());
        assertNull(main.getFinalizedEncryptedBalance());
        assertNull(main.getBakerId());
        assertEquals("Savings", ((Account) Await.call(c -> dao.getAccountById(2, c))).getName());
        // The full list is ordered by name, not by id: Other comes before Savings even though it
        // was inserted later.
        assertEquals(List.of("Main", "Other", "Savings"), names(Await.call(c -> dao.getAllAccounts(c))));
        assertEquals(List.of("Main", "Savings"), names(Await.call(c -> dao.getAccountsByIdentityId(1, c))));
        assertEquals(3, (int) Await.call(c -> dao.getAccountCount(c)));
        // The query takes the numeric status code. Only the COMMITTED account differs from
        // FINALIZED, so the count is 1.
        assertEquals(1, (int) Await.call(c -> dao.countAccountsNotInStatus(TransactionStatus.FINALIZED.getCode(), c)));

        Await.call(c -> dao.deleteAccount(main, c));
        // After the delete, the address lookup answers null rather than throwing.
        assertNull(Await.call(c -> dao.getAccountByAddress("addr1", c)));
        Await.call(c -> dao.deleteAllAccounts(c));
        assertEquals(0, (int) Await.call(c -> dao.getAccountCount(c)));
    }

    @Test
    public void upsertUpdatesAStoredAddressUnderItsIdAndInsertsTheRest() {
        Await.call(c -> dao.insertAccounts(new Account[]{
                Fixtures.account(1, "Old", "addr0", false, TransactionStatus.FINALIZED),
                Fixtures.account(1, "Main", "addr1", false, TransactionStatus.FINALIZED)}, c));
        Await.call(c -> dao.upsertAccounts(new Account[]{
                Fixtures.account(1, "Renamed", "addr1", false, TransactionStatus.FINALIZED),
                Fixtures.account(1, "New", "addr2", false, TransactionStatus.RECEIVED)}, c));
        Account renamed = Await.call(c -> dao.getAccountByAddress("addr1", c));
        // The stored row for addr1 keeps its id 2 while taking the new name, so it is updated in
        // place, not replaced by a new row.
        assertEquals(2, renamed.getId());
        assertEquals("Renamed", renamed.getName());
        assertEquals(3, ((Account) Await.call(c -> dao.getAccountByAddress("addr2", c))).getId());
        // The count is three, not four, because the matched address did not add a row.
        assertEquals(3, (int) Await.call(c -> dao.getAccountCount(c)));
    }

    @Test
    public void liveAccountsComeWithTheirIdentityWritableFirstThenByName() {
        // The identity gets id 1 in the empty table, so the two accounts with identity id 1 join
        // it. The account with identity id 9 has no match.
        Await.call(c -> db.getIdentityDao().insertAllReturningIds(new Identity[]{Fixtures.identity("Ann", "done", 1, 0, Map.of())}, c));
        Await.call(c -> dao.insertAccounts(new Account[]{
                Fixtures.account(1, "Zed", "addr1", false, TransactionStatus.FINALIZED),
                Fixtures.account(1, "Able", "addr2", true, TransactionStatus.FINALIZED),
                Fixtures.account(9, "Bee", "addr3", false, TransactionStatus.FINALIZED)}, c));
        // The first emission can come before the inserts land, so the wait is for the list of
        // three.
        List<AccountWithIdentity> live = Await.value(dao.getAccountsWithIdentityLive(), list -> list.size() == 3);
        // Accounts whose fourth fixture flag is false come first, sorted by name (Bee before Zed),
        // followed by the flagged account Able.
        assertEquals(List.of("Bee", "Zed", "Able"), live.stream().map(a -> a.getAccount().getName()).collect(Collectors.toList()));
        // Bee points at identity 9, which does not exist. It is still listed, with a null
        // identity, instead of being dropped.
        assertNull(live.get(0).getIdentity());
        assertEquals("Ann", live.get(1).getIdentity().getName());

        Await.call(c -> dao.deleteAllAccounts(c));
        // The live query emits again after the delete, and the wait ends on the empty list.
        assertTrue(Await.value(dao.getAccountsWithIdentityLive(), List::isEmpty).isEmpty());
    }

    private static List<String> names(List<Account> accounts) {
        return accounts.stream().map(Account::getName).collect(Collectors.toList());
    }
}
