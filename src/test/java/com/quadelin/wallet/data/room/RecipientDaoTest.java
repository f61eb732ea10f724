/*
 * Tests the recipient DAO: duplicate inserts, name-ordered listing, lookups by address, update and
 * delete, and the observed list. A repeated name and address pair is skipped on insert, while a
 * new name at a known address is stored.
 */
package com.quadelin.wallet.data.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.dao.RecipientDao;

import com.quadelin.wallet.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class RecipientDaoTest {
    private final RecipientDao dao = App.instance.getCore().walletDatabase.getRecipientDao();

    @Test
    public void insertSkipsARecipientWithTheSameNameAndAddress() {
        Await.call(c -> dao.insert(new Recipient(0, "Bob", "addr1"), c));
        // The identical second insert is skipped without an error.
        Await.call(c -> dao.insert(new Recipient(0, "Bob", "addr1"), c));
        // The same address with another name is a new row, so the duplicate check covers both
        // fields.
        Await.call(c -> dao.insert(new Recipient(0, "Ann", "addr1"), c));
        List<Recipient> all = Await.call(c -> dao.getAll(c));
        // getAll is ordered by name, so the later insert comes first.
        assertEquals(List.of("Ann", "Bob"), all.stream().map(Recipient::getName).collect(Collectors.toList()));
    }

    @Test
    public void findsUpdatesDeletesAndWatchesRecipients() {
        // Waiting for the empty list first ensures that the next check sees an emission caused by
        // the insert.
        Await.value(dao.observeAll(), List::isEmpty);
        Await.call(c -> dao.insertAll(new Recipient[]{new Recipient(0, "Zoe", "addrZ"), new Recipient(0, "Amy", "addrA")}, c));
        // The observed list is ordered by name as well, so Amy heads it although she was inserted
        // second.
        assertEquals("Amy", Await.value(dao.observeAll(), list -> list.size() == 2).get(0).getName());
        Recipient zoe = Await.call(c -> dao.findByAddress("addrZ", c));
        assertEquals("Zoe", zoe.getName());
        assertNull(Await.call(c -> dao.findByAddress("none", c)));

        // The update matches the row by the fetched id and replaces its name.
        Await.call(c -> dao.update(new Recipient[]{new Recipient(zoe.getId(), "Zoey", "addrZ")}, c));
        assertEquals("Zoey", ((Recipient) Await.call(c -> dao.findByAddress("addrZ", c))).getName());
        // zoe still carries the old name, yet the delete removes the renamed row, so deletion
        // matches on the id.
        Await.call(c -> dao.delete(zoe, c));
        assertNull(Await.call(c -> dao.findByAddress("addrZ", c)));
        Await.call(c -> dao.deleteAll(c));
        assertTrue(((List<Recipient>) Await.call(c -> dao.getAll(c))).isEmpty());
    }
}
