/*
 * Tests the encrypted-amount DAO, which keeps at most one row per key. A second insert for the
 * same key replaces its amount. A null amount is stored as such and is told apart from a missing
 * key.
 */
package com.quadelin.wallet.data.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.dao.EncryptedAmountDao;

import com.quadelin.wallet.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class EncryptedAmountDaoTest {
    private final EncryptedAmountDao dao = App.instance.getCore().walletDatabase.getEncryptedAmountDao();

    @Test
    public void storesOneAmountPerKey() throws Exception {
        Await.call(c -> dao.insertAll(new EncryptedAmount[]{new EncryptedAmount("k1", "10"), new EncryptedAmount("k2", null)}, c));
        // Inserting k1 again overwrites its amount rather than adding a row or failing.
        Await.call(c -> dao.insertAll(new EncryptedAmount[]{new EncryptedAmount("k1", "20")}, c));
        assertEquals("20", ((EncryptedAmount) Await.call(c -> dao.findByKey("k1", c))).getAmount());
        assertNull(((EncryptedAmount) Await.call(c -> dao.findByKey("k2", c))).getAmount());
        assertNull(Await.call(c -> dao.findByKey("k3", c)));
        // getAll answers at once, so it runs off the main thread.
        List<EncryptedAmount> all = CompletableFuture.supplyAsync(dao::getAll).get();
        // Two rows, not three, confirm that the second k1 insert replaced the first.
        assertEquals(2, all.size());
    }
}
