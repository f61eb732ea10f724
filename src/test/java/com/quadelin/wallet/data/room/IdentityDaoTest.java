/*
 * Tests the identity DAO: its status, name and provider queries, the counts, update and delete. It
 * also checks that a provider id and index pair may be held by only one row, and that the observed
 * list refreshes after a write. Writes go through callbacks awaited by Await.call, and the
 * observed list is read with Await.value.
 */
package com.quadelin.wallet.data.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteConstraintException;

import app.dao.IdentityDao;

import com.quadelin.wallet.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import testing.Await;
import testing.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class IdentityDaoTest {
    private final IdentityDao dao = App.instance.getCore().walletDatabase.getIdentityDao();

    private static List<String> names(List<Identity> identities) {
        return identities.stream().map(Identity::getName).collect(Collectors.toList());
    }

    @Test
    public void storesFindsCountsUpdatesAndDeletesIdentities() {
        List<Long> ids = Await.call(c -> dao.insertAllReturningIds(new Identity[]{
                Fixtures.identity("Ann", "pending", 1, 0, Map.of("firstName", "Ann")),
                Fixtures.identity("default", "done", 1, 1, Map.of()),
                Fixtures.identity("Bob", "error", 2, 0, Map.of())}, c));
        // Ids follow insertion order, starting at 1 in the empty table.
        assertEquals(List.of(1L, 2L, 3L), ids);

        // The list is in id order, not name order: by byte order, Bob would sort before default.
        assertEquals(List.of("Ann", "default", "Bob"), names(Await.call(c -> dao.getIdentities(c))));
        assertEquals(List.of("Ann"), names(Await.call(c -> dao.getPendingIdentities(c))));
        assertEquals(List.of("default"), names(Await.call(c -> dao.getDoneIdentities(c))));
        // Matched by the name default, independently of status.
        assertEquals(List.of("default"), names(Await.call(c -> dao.getDefaultNamedIdentities(c))));
        assertEquals(List.of("Ann", "default"), names(Await.call(c -> dao.getIdentitiesByProviderId(1, c))));
        // The pair is provider id 1 and index 1, which only the second row holds.
        Identity found = Await.call(c -> dao.findByPair(1, 1, c));
        assertEquals("default", found.getName());
        Identity ann = Await.call(c -> dao.findById(1, c));
        // The attribute map given to the fixture survives the round trip through the stored
        // identity object.
        assertEquals("Ann", ann.getIdentityObject().getAttributes().get("firstName"));
        assertEquals(3, (int) Await.call(c -> dao.getCount(c)));
        // Pending and done rows count here (one of each), while the error row does not.
        assertEquals(2, (int) Await.call(c -> dao.countDoneOrPendingIdentities(c)));
        // The pending row counts again here, together with the error row, so a pending identity is
        // in both counts.
        assertEquals(2, (int) Await.call(c -> dao.countNotDoneIdentities(c)));

        ann.setName("Anna");
        // The update finds its row by id 1, so only the name changes.
        Await.call(c -> dao.update(new Identity[]{ann}, c));
        assertEquals("Anna", ((Identity) Await.call(c -> dao.findById(1, c))).getName());

        Await.call(c -> dao.delete(ann, c));
        assertNull(Await.call(c -> dao.findById(1, c)));
        // deleteAll clears the two rows left after the single delete.
        Await.call(c -> dao.deleteAll(c));
        assertEquals(0, (int) Await.call(c -> dao.getCount(c)));
    }

    @Test
    public void theProviderAndIndexPairIsUnique() {
        Await.call(c -> dao.insertAllReturningIds(new Identity[]{
                Fixtures.identity("Ann", "done", 1, 0, Map.of()), Fixtures.identity("Bob", "done", 1, 1, Map.of())}, c));
        // Row 2 is rewritten to provider 1, index 0, the pair that row 1 already holds.
        Identity clash = new Identity(2, "Bob", "done", null, "uri", null, null, 1, 0);
        // The update aborts instead of replacing the row that holds the pair.
        assertThrows(SQLiteConstraintException.class, () -> Await.call(c -> dao.update(new Identity[]{clash}, c)));
    }

    @Test
    public void observeAllRefreshesAfterAWrite() {
        // Waiting for the empty list first ensures that the later emission reflects the insert,
        // not the initial load.
        Await.value(dao.observeAll(), List::isEmpty);
        Await.call(c -> dao.insertAllReturningIds(new Identity[]{Fixtures.identity("Ann", "done", 1, 0, Map.of())}, c));
        List<Identity> seen = Await.value(dao.observeAll(), list -> list.size() == 1);
        assertEquals("Ann", seen.get(0).getName());
    }
}
