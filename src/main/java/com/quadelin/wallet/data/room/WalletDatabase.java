/*
 * Gives the app one typed entry point per table group: accounts, encrypted amounts, identities,
 * recipients and transfers.
 */
package com.quadelin.wallet.data.room;

import androidx.room.RoomDatabase;

import app.dao.EncryptedAmountDao;
import app.dao.IdentityDao;
import app.dao.RecipientDao;
import app.dao.TransferDao;

/**
 * The wallet's Room database; Room.databaseBuilder finds WalletDatabase_Impl by its name.
 */
public abstract class WalletDatabase extends RoomDatabase {
    /**
     * Room compares this with the version on disk. Raising it needs a migration or a fallback, or
     * building the database fails.
     */
    public static final int VERSION = 1;

    public static final String NAME = "wallet_database";

    public abstract AccountDao getAccountDao();

    public abstract EncryptedAmountDao getEncryptedAmountDao();

    public abstract IdentityDao getIdentityDao();

    public abstract RecipientDao getRecipientDao();

    public abstract TransferDao getTransferDao();
}
