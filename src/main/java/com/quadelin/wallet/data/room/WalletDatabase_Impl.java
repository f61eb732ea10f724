package com.quadelin.wallet.data.room;

import android.content.Context;

import app.dao.EncryptedAmountDao;
import dao.EncryptedAmountDaoImpl;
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
 * Concrete WalletDatabase. It creates and checks the five tables and hands out one lazily built
 * DAO per type.
 */
public final class WalletDatabase_Impl extends WalletDatabase {
    /**
     * Volatile is what makes the unlocked null check in the getters sound: another thread never
     * sees a reference to a half-built DAO. Dropping it breaks the double-checked locking.
     */
    private volatile AccountDao _accountDao;

    private volatile EncryptedAmountDao _encryptedAmountDao;

    private volatile IdentityDao _identityDao;

    private volatile RecipientDao _recipientDao;

    private volatile TransferDao _transferDao;

    @Override
    public final f1.b_2 f(androidx.room.b_2 config) {
        androidx.room.e_2 _openCallback = new androidx.room.e_2(config, new androidx.room.e_2.a_2() {
            @Override
            public final void a(f1.a_2 _db) {
		// The callback argument must be a g1.a_2, or this cast throws ClassCastException before
		// any table is created.
		final g1.a_2 db = (g1.a_2) _db;
                // Every statement uses IF NOT EXISTS, so running them against a database that
                // already holds these tables changes nothing.
                db.w("CREATE TABLE IF NOT EXISTS `identity_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `detail` TEXT, `code_uri` TEXT NOT NULL, `identity_provider` TEXT NOT NULL, `identity_object` TEXT, `identity_provider_id` INTEGER NOT NULL, `identity_index` INTEGER NOT NULL)");
                // Unique over the pair. Two identities may share a provider id or an index, but
                // inserting a second row with the same provider id and index fails.
                db.w("CREATE UNIQUE INDEX IF NOT EXISTS `index_identity_table_identity_provider_id_identity_index` ON `identity_table` (`identity_provider_id`, `identity_index`)");
                db.w("CREATE TABLE IF NOT EXISTS `account_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identity_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `submission_id` TEXT NOT NULL, `transaction_status` INTEGER NOT NULL, `encrypted_account_data` TEXT NOT NULL, `revealed_attributes` TEXT NOT NULL, `credential` TEXT, `finalized_balance` INTEGER NOT NULL, `current_balance` INTEGER NOT NULL, `total_balance` INTEGER NOT NULL, `total_unshielded_balance` INTEGER NOT NULL, `total_shielded_balance` INTEGER NOT NULL, `finalized_encrypted_balance` TEXT, `current_encrypted_balance` TEXT, `current_balance_status` INTEGER NOT NULL, `total_staked` INTEGER NOT NULL, `total_at_disposal` INTEGER NOT NULL, `read_only` INTEGER NOT NULL, `finalized_account_release_schedule` TEXT, `baker_id` INTEGER, `account_delegation` TEXT, `account_baker` TEXT, `accountIndex` INTEGER, `cred_number` INTEGER NOT NULL)");
                // Account addresses are unique across the table, so inserting a duplicate address
                // fails.
                db.w("CREATE UNIQUE INDEX IF NOT EXISTS `index_account_table_address` ON `account_table` (`address`)");
                db.w("CREATE TABLE IF NOT EXISTS `transfer_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_id` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `cost` INTEGER NOT NULL, `from_address` TEXT NOT NULL, `to_address` TEXT NOT NULL, `expiry` INTEGER NOT NULL, `memo` TEXT, `created_at` INTEGER NOT NULL, `submission_id` TEXT NOT NULL, `transaction_status` INTEGER NOT NULL, `outcome` INTEGER NOT NULL, `transactionType` TEXT NOT NULL, `newSelfEncryptedAmount` TEXT, `newStartIndex` INTEGER NOT NULL, `nonce` TEXT)");
                db.w("CREATE TABLE IF NOT EXISTS `recipient_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL)");
                // The text key is the primary key, so there is at most one row per encryptedkey
                // value. The amount column may be null.
                db.w("CREATE TABLE IF NOT EXISTS `encrypted_amount_table` (`encryptedkey` TEXT NOT NULL, `amount` TEXT, PRIMARY KEY(`encryptedkey`))");
		db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		// INSERT OR REPLACE keeps a single row under the fixed id. Running this callback again
		// overwrites that row instead of adding a second one.
		db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(" + 42 + ", '" + "b5bb9fb5e0ad9c106382964c34de3807" + "')");
            }

            @Override
            public final androidx.room.e_2.b_2 b(f1.a_2 _db) {
		// Each descriptor must mirror the CREATE statement. The boolean is true exactly where the
		// column is NOT NULL, and the fourth argument is 1 only on the primary-key column. A
		// column changed in one place but not the other makes this check fail.
		final HashMap<String, d1.d.a_2> _columnsIdentity = new HashMap(9);
                _columnsIdentity.put("id", new d1.d.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsIdentity.put("name", new d1.d.a_2("name", "TEXT", true, 0, null, 1));
                _columnsIdentity.put("status", new d1.d.a_2("status", "TEXT", true, 0, null, 1));
                _columnsIdentity.put("detail", new d1.d.a_2("detail", "TEXT", false, 0, null, 1));
                _columnsIdentity.put("code_uri", new d1.d.a_2("code_uri", "TEXT", true, 0, null, 1));
                _columnsIdentity.put("identity_provider", new d1.d.a_2("identity_provider", "TEXT", true, 0, null, 1));
                _columnsIdentity.put("identity_object", new d1.d.a_2("identity_object", "TEXT", false, 0, null, 1));
                _columnsIdentity.put("identity_provider_id", new d1.d.a_2("identity_provider_id", "INTEGER", true, 0, null, 1));
                _columnsIdentity.put("identity_index", new d1.d.a_2("identity_index", "INTEGER", true, 0, null, 1));
                final HashSet<d1.d.b_2> _foreignKeysIdentity = new HashSet(0);
                final HashSet<d1.d.d_2> _indicesIdentity = new HashSet(1);
                // The index must be declared unique with the same column order and ASC sort as the
                // CREATE INDEX above. Otherwise the comparison below fails.
                _indicesIdentity.add(new d1.d.d_2("index_identity_table_identity_provider_id_identity_index", true, Arrays.asList("identity_provider_id", "identity_index"), Arrays.asList("ASC", "ASC")));
                final d1.d _infoIdentity = new d1.d("identity_table", _columnsIdentity, _foreignKeysIdentity, _indicesIdentity);
                final d1.d _existingIdentity = d1.d.a(_db, "identity_table");
                // The whole table description is compared at once: columns, foreign keys and
                // indices. The first mismatching table ends validation, so tables after it are not
                // checked on that pass.
                if (!_infoIdentity.equals(_existingIdentity)) {
                    // The failure carries both the expected and the found description, so the
                    // message shows which column or index differs.
                    return new androidx.room.e_2.b_2(false, "identity_table(com.quadelin.wallet.data.room.Identity).\n Expected:\n" + _infoIdentity + "\n Found:\n" + _existingIdentity);
                }
                // The initial capacity matches the column count: 26 here, and 9, 16, 3 and 2 for
                // the other tables. A wrong count only costs a resize, never correctness.
                final HashMap<String, d1.d.a_2> _columnsAccount = new HashMap(26);
                _columnsAccount.put("id", new d1.d.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsAccount.put("identity_id", new d1.d.a_2("identity_id", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("name", new d1.d.a_2("name", "TEXT", true, 0, null, 1));
                _columnsAccount.put("address", new d1.d.a_2("address", "TEXT", true, 0, null, 1));
                _columnsAccount.put("submission_id", new d1.d.a_2("submission_id", "TEXT", true, 0, null, 1));
                _columnsAccount.put("transaction_status", new d1.d.a_2("transaction_status", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("encrypted_account_data", new d1.d.a_2("encrypted_account_data", "TEXT", true, 0, null, 1));
                _columnsAccount.put("revealed_attributes", new d1.d.a_2("revealed_attributes", "TEXT", true, 0, null, 1));
                _columnsAccount.put("credential", new d1.d.a_2("credential", "TEXT", false, 0, null, 1));
                _columnsAccount.put("finalized_balance", new d1.d.a_2("finalized_balance", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("current_balance", new d1.d.a_2("current_balance", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("total_balance", new d1.d.a_2("total_balance", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("total_unshielded_balance", new d1.d.a_2("total_unshielded_balance", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("total_shielded_balance", new d1.d.a_2("total_shielded_balance", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("finalized_encrypted_balance", new d1.d.a_2("finalized_encrypted_balance", "TEXT", false, 0, null, 1));
                _columnsAccount.put("current_encrypted_balance", new d1.d.a_2("current_encrypted_balance", "TEXT", false, 0, null, 1));
                _columnsAccount.put("current_balance_status", new d1.d.a_2("current_balance_status", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("total_staked", new d1.d.a_2("total_staked", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("total_at_disposal", new d1.d.a_2("total_at_disposal", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("read_only", new d1.d.a_2("read_only", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("finalized_account_release_schedule", new d1.d.a_2("finalized_account_release_schedule", "TEXT", false, 0, null, 1));
                _columnsAccount.put("baker_id", new d1.d.a_2("baker_id", "INTEGER", false, 0, null, 1));
                _columnsAccount.put("account_delegation", new d1.d.a_2("account_delegation", "TEXT", false, 0, null, 1));
                _columnsAccount.put("account_baker", new d1.d.a_2("account_baker", "TEXT", false, 0, null, 1));
                _columnsAccount.put("accountIndex", new d1.d.a_2("accountIndex", "INTEGER", false, 0, null, 1));
                _columnsAccount.put("cred_number", new d1.d.a_2("cred_number", "INTEGER", true, 0, null, 1));
                final HashSet<d1.d.b_2> _foreignKeysAccount = new HashSet(0);
                final HashSet<d1.d.d_2> _indicesAccount = new HashSet(1);
                // Must match the unique index on address created above.
                _indicesAccount.add(new d1.d.d_2("index_account_table_address", true, Arrays.asList("address"), Arrays.asList("ASC")));
                final d1.d _infoAccount = new d1.d("account_table", _columnsAccount, _foreignKeysAccount, _indicesAccount);
                final d1.d _existingAccount = d1.d.a(_db, "account_table");
                if (!_infoAccount.equals(_existingAccount)) {
                    return new androidx.room.e_2.b_2(false, "account_table(com.quadelin.wallet.data.room.Account).\n Expected:\n" + _infoAccount + "\n Found:\n" + _existingAccount);
                }
                final HashMap<String, d1.d.a_2> _columnsTransfer = new HashMap(16);
                _columnsTransfer.put("id", new d1.d.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsTransfer.put("account_id", new d1.d.a_2("account_id", "INTEGER", true, 0, null, 1));
                _columnsTransfer.put("amount", new d1.d.a_2("amount", "INTEGER", true, 0, null, 1));
                _columnsTransfer.put("cost", new d1.d.a_2("cost", "INTEGER", true, 0, null, 1));
                _columnsTransfer.put("from_address", new d1.d.a_2("from_address", "TEXT", true, 0, null, 1));
                _columnsTransfer.put("to_address", new d1.d.a_2("to_address", "TEXT", true, 0, null, 1));
                _columnsTransfer.put("expiry", new d1.d.a_2("expiry", "INTEGER", true, 0, null, 1));
                _columnsTransfer.put("memo", new d1.d.a_2("memo", "TEXT", false, 0, null, 1));
                _columnsTransfer.put("created_at", new d1.d.a_2("created_at", "INTEGER", true, 0, null, 1));
                _columnsTransfer.put("submission_id", new d1.d.a_2("submission_id", "TEXT", true, 0, null, 1));
                _columnsTransfer.put("transaction_status", new d1.d.a_2("transaction_status", "INTEGER", true, 0, null, 1));
                _columnsTransfer.put("outcome", new d1.d.a_2("outcome", "INTEGER", true, 0, null, 1));
                _columnsTransfer.put("transactionType", new d1.d.a_2("transactionType", "TEXT", true, 0, null, 1));
                _columnsTransfer.put("newSelfEncryptedAmount", new d1.d.a_2("newSelfEncryptedAmount", "TEXT", false, 0, null, 1));
                _columnsTransfer.put("newStartIndex", new d1.d.a_2("newStartIndex", "INTEGER", true, 0, null, 1));
                _columnsTransfer.put("nonce", new d1.d.a_2("nonce", "TEXT", false, 0, null, 1));
                final HashSet<d1.d.b_2> _foreignKeysTransfer = new HashSet(0);
                // This table and the two after it declare no indices. The existing tables must
                // have none for the comparison to pass.
                final HashSet<d1.d.d_2> _indicesTransfer = new HashSet(0);
                final d1.d _infoTransfer = new d1.d("transfer_table", _columnsTransfer, _foreignKeysTransfer, _indicesTransfer);
                final d1.d _existingTransfer = d1.d.a(_db, "transfer_table");
                if (!_infoTransfer.equals(_existingTransfer)) {
                    return new androidx.room.e_2.b_2(false, "transfer_table(com.quadelin.wallet.data.room.Transfer).\n Expected:\n" + _infoTransfer + "\n Found:\n" + _existingTransfer);
                }
                final HashMap<String, d1.d.a_2> _columnsRecipient = new HashMap(3);
                _columnsRecipient.put("id", new d1.d.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsRecipient.put("name", new d1.d.a_2("name", "TEXT", true, 0, null, 1));
                _columnsRecipient.put("address", new d1.d.a_2("address", "TEXT", true, 0, null, 1));
                final HashSet<d1.d.b_2> _foreignKeysRecipient = new HashSet(0);
                final HashSet<d1.d.d_2> _indicesRecipient = new HashSet(0);
                final d1.d _infoRecipient = new d1.d("recipient_table", _columnsRecipient, _foreignKeysRecipient, _indicesRecipient);
                final d1.d _existingRecipient = d1.d.a(_db, "recipient_table");
                if (!_infoRecipient.equals(_existingRecipient)) {
                    return new androidx.room.e_2.b_2(false, "recipient_table(com.quadelin.wallet.data.room.Recipient).\n Expected:\n" + _infoRecipient + "\n Found:\n" + _existingRecipient);
                }
                final HashMap<String, d1.d.a_2> _columnsEncryptedAmount = new HashMap(2);
                // The key column is TEXT, not INTEGER, unlike the other tables. It is still marked
                // as the single primary-key column.
                _columnsEncryptedAmount.put("encryptedkey", new d1.d.a_2("encryptedkey", "TEXT", true, 1, null, 1));
                _columnsEncryptedAmount.put("amount", new d1.d.a_2("amount", "TEXT", false, 0, null, 1));
                final HashSet<d1.d.b_2> _foreignKeysEncryptedAmount = new HashSet(0);
                final HashSet<d1.d.d_2> _indicesEncryptedAmount = new HashSet(0);
                final d1.d _infoEncryptedAmount = new d1.d("encrypted_amount_table", _columnsEncryptedAmount, _foreignKeysEncryptedAmount, _indicesEncryptedAmount);
                final d1.d _existingEncryptedAmount = d1.d.a(_db, "encrypted_amount_table");
                if (!_infoEncryptedAmount.equals(_existingEncryptedAmount)) {
                    return new androidx.room.e_2.b_2(false, "encrypted_amount_table(com.quadelin.wallet.data.room.EncryptedAmount).\n Expected:\n" + _infoEncryptedAmount + "\n Found:\n" + _existingEncryptedAmount);
                }
                // Reached only when all five tables matched their expected descriptions.
                return new androidx.room.e_2.b_2(true, null);
            }
        }
        );
        // The helper is built straight from the configuration's context and database name
        final Context context = config.b;
        final String name = config.c;
        // A null context is rejected here, before the helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new g1.b_2(context, name, _openCallback, false);
    }

    @Override
    public final b1.j_2 e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // These five names must match the tables created above. There are no shadow tables or
        // views, so both maps stay empty.
        return new b1.j_2(this, _shadowTablesMap, _viewTables, "identity_table","account_table","transfer_table","recipient_table","encrypted_amount_table");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> n() {
        // Each DAO is mapped to an empty list. When a DAO is added, it needs an entry here too.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(IdentityDao.class, Collections.emptyList());
        _typeConvertersMap.put(AccountDao.class, Collections.emptyList());
        _typeConvertersMap.put(TransferDao.class, Collections.emptyList());
        _typeConvertersMap.put(RecipientDao.class, Collections.emptyList());
        _typeConvertersMap.put(EncryptedAmountDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final List<c1.b_2> g() {
        // An empty fixed-size list. Adding to it throws UnsupportedOperationException.
        final List<c1.b_2>  list = Arrays.asList();
        return list;
    }

    @Override
    public final Set<Class<? extends c1.a_2>> m() {
        // A new empty set on every call, so callers may modify it without affecting later calls.
        final HashSet<Class<? extends c1.a_2>> _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final AccountDao getAccountDao() {
        // Double-checked locking. The unlocked read serves the common case, and the second check
        // under the lock stops two racing callers from each building a DAO. Each database object
        // ends up with at most one AccountDaoImpl.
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

    @Override
    public final EncryptedAmountDao getEncryptedAmountDao() {
        // Same double-checked locking as getAccountDao, so there is one EncryptedAmountDaoImpl per
        // database object.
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

    @Override
    public final IdentityDao getIdentityDao() {
        // Same double-checked locking as getAccountDao, so there is one IdentityDaoImpl per
        // database object.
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

    @Override
    public final RecipientDao getRecipientDao() {
        // Same double-checked locking as getAccountDao, so there is one RecipientDaoImpl per
        // database object.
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

    @Override
    public final TransferDao getTransferDao() {
        // Same double-checked locking as getAccountDao, so there is one TransferDaoImpl per
        // database object.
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
