/*
 * Tests the Room database as a whole. It checks which tables exist and the schema hash Room
 * records, and that each DAO getter returns one instance. It also checks that a pre-existing table
 * with a different schema is refused, and that clearAllTables empties the data.
 */
package com.quadelin.wallet.data.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.quadelin.wallet.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WalletDatabaseTest {
    @Test
    public void createsTheFiveTablesAndRecordsTheIdentityHash() {
        WalletDatabase db = App.instance.getCore().walletDatabase;
        List<String> tables = new ArrayList<>();
        // containsAll, not equality, tolerates extra tables such as the sequence table that SQLite
        // keeps for AUTOINCREMENT keys.
        try (Cursor cursor = db.getOpenHelper().getWritableDatabase().query("SELECT name FROM sqlite_master WHERE type = 'table' ORDER BY name")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        assertTrue(tables.containsAll(List.of("identity_table", "account_table", "transfer_table", "recipient_table", "encrypted_amount_table", "room_master_table")));
        // Room stores its schema identity hash in a single row here. Any change to an entity's
        // columns changes the hash, so this comparison pins the exact schema.
        try (Cursor cursor = db.getOpenHelper().getWritableDatabase().query("SELECT identity_hash FROM room_master_table")) {
            cursor.moveToFirst();
            assertEquals("b5bb9fb5e0ad9c106382964c34de3807", cursor.getString(0));
        }
        // Each getter returns the same DAO object on every call.
        assertSame(db.getAccountDao(), db.getAccountDao());
        assertSame(db.getIdentityDao(), db.getIdentityDao());
        assertSame(db.getTransferDao(), db.getTransferDao());
        assertSame(db.getRecipientDao(), db.getRecipientDao());
        assertSame(db.getEncryptedAmountDao(), db.getEncryptedAmountDao());
    }

    @Test
    public void refusesAStoredTableWhoseSchemaDiffers() {
        Context context = App.instance;
        // The file is written with plain SQLite and closed before Room opens it, so Room finds a
        // table it did not create.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
        // As the app creates it, but with detail NOT NULL.
        old.execSQL("CREATE TABLE `identity_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `detail` TEXT NOT NULL, `code_uri` TEXT NOT NULL, `identity_provider` TEXT NOT NULL, `identity_object` TEXT, `identity_provider_id` INTEGER NOT NULL, `identity_index` INTEGER NOT NULL)");
        old.close();
        // No master table records a hash in this file. Room therefore validates the existing table
        // against the entity, and the NOT NULL on detail is a mismatch.
        WalletDatabase db = Room.databaseBuilder(context, WalletDatabase.class, "old.db").build();
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> db.getOpenHelper().getWritableDatabase());
        // The message names both the table and its entity class. The message itself is passed as
        // the failure text, so a mismatch shows what Room reported.
        assertTrue(error.getMessage(), error.getMessage().contains("identity_table(com.quadelin.wallet.data.room.Identity)"));
    }

    @Test
    public void clearAllTablesEmptiesEveryTable() throws Exception {
        WalletDatabase db = App.instance.getCore().walletDatabase;
        testing.Await.call(c -> db.getRecipientDao().insertAll(new Recipient[]{new Recipient(0, "Ann", "a1")}, c));
        // Room refuses clearAllTables on the main thread, so it runs on its own thread. join waits
        // for it before the reads.
        Thread clear = new Thread(db::clearAllTables);
        clear.start();
        clear.join();
        List<Recipient> left = testing.Await.call(c -> db.getRecipientDao().getAll(c));
        assertTrue(left.isEmpty());
        // The lookup by address agrees with the empty list.
        assertNull(testing.Await.call(c -> db.getRecipientDao().findByAddress("a1", c)));
    }
}
