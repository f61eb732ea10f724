/*
 * Tests the transfer DAO: listing newest first, filtering by account, updating every column and
 * deleting. The observed list is checked to refresh after a write. The fixture takes an account
 * id, a creation time and a memo, and fills in the other columns itself.
 */
package com.quadelin.wallet.data.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.dao.TransferDao;

import com.quadelin.wallet.App;
import com.quadelin.wallet.data.model.TransactionOutcome;
import com.quadelin.wallet.data.model.TransactionStatus;
import com.quadelin.wallet.data.model.TransactionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import testing.Await;
import testing.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class TransferDaoTest {
    private final TransferDao dao = App.instance.getCore().walletDatabase.getTransferDao();

    @Test
    public void storesListsUpdatesAndDeletesTransfersNewestFirst() {
        Await.call(c -> dao.insertAll(new Transfer[]{
                Fixtures.transfer(1, 100, "first"), Fixtures.transfer(1, 300, null), Fixtures.transfer(2, 200, "other")}, c));
        List<Transfer> all = Await.call(c -> dao.getAll(c));
        // getAll sorts by creation time, descending, not by insertion order.
        assertEquals(List.of(300L, 200L, 100L), all.stream().map(Transfer::getCreatedAt).collect(Collectors.toList()));
        Transfer newest = all.get(0);
        // These values are the fixture's defaults for columns it is not given.
        assertEquals(TransactionType.ENCRYPTED_TRANSFER, newest.getTransactionType());
        assertEquals(TransactionStatus.COMMITTED, newest.getTransactionStatus());
        assertEquals(TransactionOutcome.SUCCESS, newest.getOutcome());
        assertEquals(null, newest.getMemo());
        List<Transfer> first = Await.call(c -> dao.getTransfersByAccountId(1, c));
        // Account 1 has two transfers. The null memo is filtered out, so one memo is left to
        // compare.
        assertEquals(List.of("first"), first.stream().map(Transfer::getMemo).filter(m -> m != null).collect(Collectors.toList()));
        assertEquals(2, first.size());

        // Only the id is taken from the stored row, so the update matches that row while every
        // other column is replaced. The creation time stays 300, so the row remains first in the
        // list.
        Transfer changed = new Transfer(newest.getId(), 1, 5, 1, "from", "to", 999, "changed", 300, "s",
                TransactionStatus.FINALIZED, TransactionOutcome.REJECT, TransactionType.TRANSFER, null, 0, null);
        Await.call(c -> dao.update(new Transfer[]{changed}, c));
        Transfer stored = ((List<Transfer>) Await.call(c -> dao.getAll(c))).get(0);
        assertEquals("changed", stored.getMemo());
        assertEquals(TransactionOutcome.REJECT, stored.getOutcome());
        assertEquals(TransactionType.TRANSFER, stored.getTransactionType());
        // A null in the replacing object overwrites the stored nonce.
        assertEquals(null, stored.getNonce());

        Await.call(c -> dao.delete(new Transfer[]{stored}, c));
        // Deleting by the stored entity removes exactly that one row.
        assertEquals(2, ((List<Transfer>) Await.call(c -> dao.getAll(c))).size());
        Await.call(c -> dao.deleteAll(c));
        assertTrue(((List<Transfer>) Await.call(c -> dao.getAll(c))).isEmpty());
    }

    @Test
    public void observeAllRefreshesAfterAWrite() {
        // Waiting for the empty emission first ensures that the next one reflects the insert.
        Await.value(dao.observeAll(), List::isEmpty);
        Await.call(c -> dao.insertAll(new Transfer[]{Fixtures.transfer(1, 100, "m")}, c));
        assertEquals("m", Await.value(dao.observeAll(), list -> list.size() == 1).get(0).getMemo());
    }
}
