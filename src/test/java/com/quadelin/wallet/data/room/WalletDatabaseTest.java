package com.quadelin.wallet.data.room;

import static org.junit.Assert.assertEquals;

import com.quadelin.wallet.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class WalletDatabaseTest {
    @Test
    public void opensAndStoresRecipients() throws Exception {
        WalletDatabase db = App.instance.getCore().walletDatabase;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.getRecipientDao().insert(new Recipient(0, "Ann", "addr"), cont));
        List<Recipient> all = (List<Recipient>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.getRecipientDao().getAll(cont));
        assertEquals(1, all.size());
    }
}
