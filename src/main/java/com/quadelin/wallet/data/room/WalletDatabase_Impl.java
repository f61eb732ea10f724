/*
 * Builds the wallet's SQLite schema of five tables, checks on open that the stored schema matches
 * it column for column, and hands out one lazily built DAO per table. createOpenHelper wires a
 * RoomOpenHelper delegate whose callbacks create, drop, validate and open the database. The
 * identity hash literal is written into room_master_table and is also passed twice to the helper
 * as the expected hash, so all three copies must change together. onOpen keeps the open database
 * and starts the invalidation tracker, which watches the same five tables named in
 * createInvalidationTracker. Each DAO getter passes this database object to its DAO
 * implementation.
 */
package com.quadelin.wallet.data.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.EncryptedAmountDao;
import app.dao.EncryptedAmountDaoImpl;
import app.dao.IdentityDao;
import app.dao.IdentityDaoImpl;
import app.dao.RecipientDao;
import app.dao.RecipientDaoImpl;
import app.dao.TransferDao;
import app.dao.TransferDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the concrete schema, change tracker and DAO instances behind the abstract
 * WalletDatabase; every override here is final.
 */
public final class WalletDatabase_Impl extends WalletDatabase {
    /**
     * Cached DAO, null until the first getter call; volatile so the unlocked first read in
     * getAccountDao sees a fully built instance published by another thread.
     */
    private volatile AccountDao _accountDao;

    /**
     * Same lazy, volatile caching as _accountDao, filled by getEncryptedAmountDao; the three
     * fields below follow the same rule for their getters.
     */
    private volatile EncryptedAmountDao _encryptedAmountDao;

    private volatile IdentityDao _identityDao;

    private volatile RecipientDao _recipientDao;

    private volatile TransferDao _transferDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate carries WalletDatabase.VERSION, which the helper compares with the version
        // stored in the file to choose between the create, upgrade and downgrade paths.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(WalletDatabase.VERSION) {
            // Every statement uses IF NOT EXISTS, so running this over tables that already exist
            // leaves them and their rows untouched; no table declares a foreign key, so the
            // statement order carries no dependency.
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
		final SupportSQLiteDatabase db = _db;
                db.execSQL("CREATE TABLE IF NOT EXISTS `identity_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `detail` TEXT, `code_uri` TEXT NOT NULL, `identity_provider` TEXT NOT NULL, `identity_object` TEXT, `identity_provider_id` INTEGER NOT NULL, `identity_index` INTEGER NOT NULL)");
                // The unique index forbids two identity rows with the same provider id and index
                // pair, e.g. provider 3 with index 0 twice; a plain INSERT of the second such row
                // fails with a UNIQUE constraint error.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_identity_table_identity_provider_id_identity_index` ON `identity_table` (`identity_provider_id`, `identity_index`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `account_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identity_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `submission_id` TEXT NOT NULL, `transaction_status` INTEGER NOT NULL, `encrypted_account_data` TEXT NOT NULL, `revealed_attributes` TEXT NOT NULL, `credential` TEXT, `finalized_balance` INTEGER NOT NULL, `current_balance` INTEGER NOT NULL, `total_balance` INTEGER NOT NULL, `total_unshielded_balance` INTEGER NOT NULL, `total_shielded_balance` INTEGER NOT NULL, `finalized_encrypted_balance` TEXT, `current_encrypted_balance` TEXT, `current_balance_status` INTEGER NOT NULL, `total_staked` INTEGER NOT NULL, `total_at_disposal` INTEGER NOT NULL, `read_only` INTEGER NOT NULL, `finalized_account_release_schedule` TEXT, `baker_id` INTEGER, `account_delegation` TEXT, `account_baker` TEXT, `accountIndex` INTEGER, `cred_number` INTEGER NOT NULL)");
                // The index covers address alone, so an address can appear only once in
                // account_table, whatever identity_id the rows carry.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_account_table_address` ON `account_table` (`address`)");
                // No index is created here; onValidateSchema expects transfer_table's index set to
                // be empty, so adding an index means changing both places.
                db.execSQL("CREATE TABLE IF NOT EXISTS `transfer_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_id` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `cost` INTEGER NOT NULL, `from_address` TEXT NOT NULL, `to_address` TEXT NOT NULL, `expiry` INTEGER NOT NULL, `memo` TEXT, `created_at` INTEGER NOT NULL, `submission_id` TEXT NOT NULL, `transaction_status` INTEGER NOT NULL, `outcome` INTEGER NOT NULL, `transactionType` TEXT NOT NULL, `newSelfEncryptedAmount` TEXT, `newStartIndex` INTEGER NOT NULL, `nonce` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipient_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL)");
                // Rows are keyed by the text column encryptedkey rather than an autoincrement id,
                // so writing a key that is already stored collides with the existing row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `encrypted_amount_table` (`encryptedkey` TEXT NOT NULL, `amount` TEXT, PRIMARY KEY(`encryptedkey`))");
		// room_master_table holds the identity hash that RoomOpenHelper checks when the file is
		// opened; if it differs from the hash passed to the helper below, opening fails with a
		// data integrity error.
		db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		// INSERT OR REPLACE on a fixed id keeps a single master row, so running createAllTables
		// again overwrites the hash instead of adding a second row.
		db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(" + 42 + ", '" + "b5bb9fb5e0ad9c106382964c34de3807" + "')");
            }

            // Drops the five entity tables only; room_master_table stays, and a later
            // createAllTables overwrites its row. No table references another, so the drop order
            // has no effect.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `identity_table`");
                db.execSQL("DROP TABLE IF EXISTS `account_table`");
                db.execSQL("DROP TABLE IF EXISTS `transfer_table`");
                db.execSQL("DROP TABLE IF EXISTS `recipient_table`");
                db.execSQL("DROP TABLE IF EXISTS `encrypted_amount_table`");
            }

            // Empty: nothing beyond creating the tables has to run when the file is first created.
            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // Live queries refresh only once the invalidation tracker runs on the open database.
                mDatabase = db;
                // Tracking starts on the database just stored, covering the tables listed in
                // createInvalidationTracker.
                internalInitInvalidationTracker(db);
            }

            // Rebuilds the expected shape of each table and compares it with what TableInfo.read
            // finds in the file, in the order the tables are created. The first mismatch returns a
            // failing result carrying both shapes, and the tables after it are not checked. Each
            // Column gives the name, declared type, not-null flag and primary key position (1 for
            // the key column, 0 otherwise), and must mirror the CREATE statement exactly.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
		// The map's size hint of 9 matches the nine identity columns; detail and identity_object
		// are the only nullable ones, matching the columns without NOT NULL in the CREATE
		// statement.
		final HashMap<String, TableInfo.Column> _columnsIdentity = new HashMap(9);
                _columnsIdentity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsIdentity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsIdentity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsIdentity.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
                _columnsIdentity.put("code_uri", new TableInfo.Column("code_uri", "TEXT", true, 0, null, 1));
                _columnsIdentity.put("identity_provider", new TableInfo.Column("identity_provider", "TEXT", true, 0, null, 1));
                _columnsIdentity.put("identity_object", new TableInfo.Column("identity_object", "TEXT", false, 0, null, 1));
                _columnsIdentity.put("identity_provider_id", new TableInfo.Column("identity_provider_id", "INTEGER", true, 0, null, 1));
                _columnsIdentity.put("identity_index", new TableInfo.Column("identity_index", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysIdentity = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesIdentity = new HashSet(1);
                // The index has to repeat the CREATE INDEX exactly: same name, unique flag, column
                // order with provider id first, and ASC for both columns.
                _indicesIdentity.add(new TableInfo.Index("index_identity_table_identity_provider_id_identity_index", true, Arrays.asList("identity_provider_id", "identity_index"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoIdentity = new TableInfo("identity_table", _columnsIdentity, _foreignKeysIdentity, _indicesIdentity);
                final TableInfo _existingIdentity = TableInfo.read(_db, "identity_table");
                // Any difference makes equals false, for example a column added to the CREATE
                // statement but not to this map, and the open is then rejected with the message
                // built here.
                if (!_infoIdentity.equals(_existingIdentity)) {
                    return new RoomOpenHelper.ValidationResult(false, "identity_table(com.quadelin.wallet.data.room.Identity).\n Expected:\n" + _infoIdentity + "\n Found:\n" + _existingIdentity);
                }
                // Twenty-six account columns; balances, status fields and counters are NOT NULL
                // integers, while credential, both encrypted balances, the release schedule,
                // baker_id, account_delegation, account_baker and accountIndex accept null.
                final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap(26);
                _columnsAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAccount.put("identity_id", new TableInfo.Column("identity_id", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsAccount.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                _columnsAccount.put("submission_id", new TableInfo.Column("submission_id", "TEXT", true, 0, null, 1));
                _columnsAccount.put("transaction_status", new TableInfo.Column("transaction_status", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("encrypted_account_data", new TableInfo.Column("encrypted_account_data", "TEXT", true, 0, null, 1));
                _columnsAccount.put("revealed_attributes", new TableInfo.Column("revealed_attributes", "TEXT", true, 0, null, 1));
                _columnsAccount.put("credential", new TableInfo.Column("credential", "TEXT", false, 0, null, 1));
                _columnsAccount.put("finalized_balance", new TableInfo.Column("finalized_balance", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("current_balance", new TableInfo.Column("current_balance", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("total_balance", new TableInfo.Column("total_balance", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("total_unshielded_balance", new TableInfo.Column("total_unshielded_balance", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("total_shielded_balance", new TableInfo.Column("total_shielded_balance", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("finalized_encrypted_balance", new TableInfo.Column("finalized_encrypted_balance", "TEXT", false, 0, null, 1));
                _columnsAccount.put("current_encrypted_balance", new TableInfo.Column("current_encrypted_balance", "TEXT", false, 0, null, 1));
                _columnsAccount.put("current_balance_status", new TableInfo.Column("current_balance_status", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("total_staked", new TableInfo.Column("total_staked", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("total_at_disposal", new TableInfo.Column("total_at_disposal", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("read_only", new TableInfo.Column("read_only", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("finalized_account_release_schedule", new TableInfo.Column("finalized_account_release_schedule", "TEXT", false, 0, null, 1));
                _columnsAccount.put("baker_id", new TableInfo.Column("baker_id", "INTEGER", false, 0, null, 1));
                _columnsAccount.put("account_delegation", new TableInfo.Column("account_delegation", "TEXT", false, 0, null, 1));
                _columnsAccount.put("account_baker", new TableInfo.Column("account_baker", "TEXT", false, 0, null, 1));
                // accountIndex is spelled differently from its neighbours; the name here must
                // match the CREATE statement character for character or validation fails.
                _columnsAccount.put("accountIndex", new TableInfo.Column("accountIndex", "INTEGER", false, 0, null, 1));
                _columnsAccount.put("cred_number", new TableInfo.Column("cred_number", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesAccount = new HashSet(1);
                _indicesAccount.add(new TableInfo.Index("index_account_table_address", true, Arrays.asList("address"), Arrays.asList("ASC")));
                final TableInfo _infoAccount = new TableInfo("account_table", _columnsAccount, _foreignKeysAccount, _indicesAccount);
                final TableInfo _existingAccount = TableInfo.read(_db, "account_table");
                if (!_infoAccount.equals(_existingAccount)) {
                    return new RoomOpenHelper.ValidationResult(false, "account_table(com.quadelin.wallet.data.room.Account).\n Expected:\n" + _infoAccount + "\n Found:\n" + _existingAccount);
                }
                // Sixteen transfer columns; only memo, newSelfEncryptedAmount and nonce are
                // nullable, matching the columns without NOT NULL in the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsTransfer = new HashMap(16);
                _columnsTransfer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTransfer.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, 1));
                _columnsTransfer.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
                _columnsTransfer.put("cost", new TableInfo.Column("cost", "INTEGER", true, 0, null, 1));
                _columnsTransfer.put("from_address", new TableInfo.Column("from_address", "TEXT", true, 0, null, 1));
                _columnsTransfer.put("to_address", new TableInfo.Column("to_address", "TEXT", true, 0, null, 1));
                _columnsTransfer.put("expiry", new TableInfo.Column("expiry", "INTEGER", true, 0, null, 1));
                _columnsTransfer.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, 1));
                _columnsTransfer.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                _columnsTransfer.put("submission_id", new TableInfo.Column("submission_id", "TEXT", true, 0, null, 1));
                _columnsTransfer.put("transaction_status", new TableInfo.Column("transaction_status", "INTEGER", true, 0, null, 1));
                _columnsTransfer.put("outcome", new TableInfo.Column("outcome", "INTEGER", true, 0, null, 1));
                _columnsTransfer.put("transactionType", new TableInfo.Column("transactionType", "TEXT", true, 0, null, 1));
                _columnsTransfer.put("newSelfEncryptedAmount", new TableInfo.Column("newSelfEncryptedAmount", "TEXT", false, 0, null, 1));
                _columnsTransfer.put("newStartIndex", new TableInfo.Column("newStartIndex", "INTEGER", true, 0, null, 1));
                _columnsTransfer.put("nonce", new TableInfo.Column("nonce", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTransfer = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesTransfer = new HashSet(0);
                final TableInfo _infoTransfer = new TableInfo("transfer_table", _columnsTransfer, _foreignKeysTransfer, _indicesTransfer);
                final TableInfo _existingTransfer = TableInfo.read(_db, "transfer_table");
                if (!_infoTransfer.equals(_existingTransfer)) {
                    return new RoomOpenHelper.ValidationResult(false, "transfer_table(com.quadelin.wallet.data.room.Transfer).\n Expected:\n" + _infoTransfer + "\n Found:\n" + _existingTransfer);
                }
                // Recipients need both a name and an address; unlike account_table there is no
                // unique index on address, so the same address can be stored under several names.
                final HashMap<String, TableInfo.Column> _columnsRecipient = new HashMap(3);
                _columnsRecipient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecipient.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsRecipient.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecipient = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesRecipient = new HashSet(0);
                final TableInfo _infoRecipient = new TableInfo("recipient_table", _columnsRecipient, _foreignKeysRecipient, _indicesRecipient);
                final TableInfo _existingRecipient = TableInfo.read(_db, "recipient_table");
                if (!_infoRecipient.equals(_existingRecipient)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipient_table(com.quadelin.wallet.data.room.Recipient).\n Expected:\n" + _infoRecipient + "\n Found:\n" + _existingRecipient);
                }
                final HashMap<String, TableInfo.Column> _columnsEncryptedAmount = new HashMap(2);
                // The only text primary key in the schema, at key position 1, matching PRIMARY
                // KEY(encryptedkey) in the CREATE statement.
                _columnsEncryptedAmount.put("encryptedkey", new TableInfo.Column("encryptedkey", "TEXT", true, 1, null, 1));
                _columnsEncryptedAmount.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEncryptedAmount = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesEncryptedAmount = new HashSet(0);
                final TableInfo _infoEncryptedAmount = new TableInfo("encrypted_amount_table", _columnsEncryptedAmount, _foreignKeysEncryptedAmount, _indicesEncryptedAmount);
                final TableInfo _existingEncryptedAmount = TableInfo.read(_db, "encrypted_amount_table");
                if (!_infoEncryptedAmount.equals(_existingEncryptedAmount)) {
                    return new RoomOpenHelper.ValidationResult(false, "encrypted_amount_table(com.quadelin.wallet.data.room.EncryptedAmount).\n Expected:\n" + _infoEncryptedAmount + "\n Found:\n" + _existingEncryptedAmount);
                }
                // Reached only when all five tables matched their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }
        , "b5bb9fb5e0ad9c106382964c34de3807", "b5bb9fb5e0ad9c106382964c34de3807");
        // The helper is built straight from the configuration's context and database name
        final Context context = config.context;
        final String name = config.name;
        // A null context stops here, before the factory is asked to build any helper.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configuration's factory builds the concrete helper, and _openCallback receives its
        // create, upgrade and open events, which RoomOpenHelper passes on to the delegate above.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
    }

    /**
     * Deletes every row of the five tables but keeps the tables and room_master_table.
     * assertNotMainThread throws when called on the main thread unless main-thread queries were
     * allowed on the builder. DELETE does not reset the AUTOINCREMENT counters, so if the last
     * identity id was 7, the first identity inserted after clearing gets id 8.
     */
    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `identity_table`");
            db.execSQL("DELETE FROM `account_table`");
            db.execSQL("DELETE FROM `transfer_table`");
            db.execSQL("DELETE FROM `recipient_table`");
            db.execSQL("DELETE FROM `encrypted_amount_table`");
            // Marked successful only after all five DELETEs ran; if any of them throws, this line
            // is skipped and endTransaction in the finally block rolls all five back together.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /**
     * Lists the tables whose writes notify observers; a table left out here would never refresh
     * queries that read it. The schema has no shadow tables or views, so both maps stay empty.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "identity_table","account_table","transfer_table","recipient_table","encrypted_amount_table");
    }

    /**
     * Each DAO maps to an empty list, so no type converter has to be supplied through the builder
     * for any of them.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(IdentityDao.class, Collections.emptyList());
        _typeConvertersMap.put(AccountDao.class, Collections.emptyList());
        _typeConvertersMap.put(TransferDao.class, Collections.emptyList());
        _typeConvertersMap.put(RecipientDao.class, Collections.emptyList());
        _typeConvertersMap.put(EncryptedAmountDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * The schema defines no auto-migrations; Arrays.asList with no arguments gives an empty
     * fixed-size list, so callers cannot add to it.
     */
    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration>  list = Arrays.asList();
        return list;
    }

    /**
     * Empty set: no AutoMigrationSpec has to be registered on the builder.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    /**
     * Double-checked lazy creation: the unlocked read serves calls once the DAO exists, and the
     * second null check inside the lock stops two threads that both saw null from building two
     * AccountDaoImpl objects. All five getters lock on this, so they only wait on each other while
     * a DAO is first being built.
     */
    @Override
    public final AccountDao getAccountDao() {
        if (_accountDao != null) {
            return _accountDao;
        } else {
            synchronized(this) {
                if(_accountDao == null) {
                    _accountDao = new AccountDaoImpl(this);
                }
                return _accountDao;
            }
        }
    }

    /**
     * Same double-checked scheme as getAccountDao; EncryptedAmountDaoImpl is built at most once
     * per database object and cached in _encryptedAmountDao.
     */
    @Override
    public final EncryptedAmountDao getEncryptedAmountDao() {
        if (_encryptedAmountDao != null) {
            return _encryptedAmountDao;
        } else {
            synchronized(this) {
                if(_encryptedAmountDao == null) {
                    _encryptedAmountDao = new EncryptedAmountDaoImpl(this);
                }
                return _encryptedAmountDao;
            }
        }
    }

    /**
     * Same double-checked scheme, caching a single IdentityDaoImpl in _identityDao for this
     * database object.
     */
    @Override
    public final IdentityDao getIdentityDao() {
        if (_identityDao != null) {
            return _identityDao;
        } else {
            synchronized(this) {
                if(_identityDao == null) {
                    _identityDao = new IdentityDaoImpl(this);
                }
                return _identityDao;
            }
        }
    }

    /**
     * Same double-checked scheme, caching a single RecipientDaoImpl in _recipientDao.
     */
    @Override
    public final RecipientDao getRecipientDao() {
        if (_recipientDao != null) {
            return _recipientDao;
        } else {
            synchronized(this) {
                if(_recipientDao == null) {
                    _recipientDao = new RecipientDaoImpl(this);
                }
                return _recipientDao;
            }
        }
    }

    /**
     * Same double-checked scheme, caching a single TransferDaoImpl in _transferDao; after the
     * first call every caller gets that same instance.
     */
    @Override
    public final TransferDao getTransferDao() {
        if (_transferDao != null) {
            return _transferDao;
        } else {
            synchronized(this) {
                if(_transferDao == null) {
                    _transferDao = new TransferDaoImpl(this);
                }
                return _transferDao;
            }
        }
    }
}
