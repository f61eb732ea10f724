/*
 * Maps rows of the account table to and from Account objects, offering suspend calls for writes
 * and reads plus one LiveData stream that pairs each account with its identity. Each write goes
 * through an adapter built once in the constructor, which binds an entity's fields to numbered
 * placeholders: enums become integer codes, booleans become 0 or 1, and nested objects become JSON
 * or converter strings. Each read runs a query, finds column indexes by name and rebuilds every
 * Account field by field through the same converter instances. The live query collects identity
 * ids first, fills them through loadIdentities and then builds the pairs.
 */
package com.quadelin.wallet.data.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.quadelin.wallet.App;
import com.quadelin.wallet.data.model.AccountBaker;
import com.quadelin.wallet.data.model.AccountDelegation;
import com.quadelin.wallet.data.model.AccountEncryptedAmount;
import com.quadelin.wallet.data.model.AccountReleaseSchedule;
import com.quadelin.wallet.data.model.CredentialWrapper;
import com.quadelin.wallet.data.model.IdentityAttribute;
import com.quadelin.wallet.data.model.IdentityObject;
import com.quadelin.wallet.data.model.IdentityProvider;
import com.quadelin.wallet.data.model.ShieldedAccountEncryptionStatus;
import com.quadelin.wallet.data.model.TransactionStatus;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import converters.AccountTypeConverters;
import converters.GlobalTypeConverters;
import converters.IdentityTypeConverters;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.AccountDaoCall;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each instance owns one set of adapters and converters tied to the database passed to its
 * constructor. The converter fields are shared by the insert, update and read paths, so the
 * integer and string encodings written by the adapters are the same ones the queries decode.
 * Changing an encoding in one place means changing it on both sides.
 */
public final class AccountDaoImpl implements AccountDao {
    /**
     * Database handle used for transactions, pooled statements, direct queries and the
     * invalidation tracker behind the live query. Every adapter and the shared delete statement
     * are constructed against this same instance, so all writes in this class go through one
     * database.
     */
    private final RoomDatabase __db;

    /**
     * Compiled once and reused for each insertAccounts call. It binds all twenty-six account
     * columns, one placeholder per column in the order of the INSERT column list, and reports the
     * row id of each inserted element.
     */
    private final EntityInsertionAdapter<Account> __insertionAdapterOfAccount;

    /**
     * Converts TransactionStatus to and from the integer stored in transaction_status. When
     * reading, it also maps the stored current_balance_status code back to
     * ShieldedAccountEncryptionStatus.
     */
    private final GlobalTypeConverters __globalTypeConverters = new GlobalTypeConverters();

    /**
     * On write, turns revealed attributes and the two encrypted balances into strings. On read,
     * parses the attribute list, credential, encrypted balances, release schedule, delegation and
     * baker columns back into objects.
     */
    private final AccountTypeConverters __accountTypeConverters = new AccountTypeConverters();

    /**
     * Serialises the identity provider and identity object for the identity update adapter, and
     * parses the same two columns back in loadIdentities.
     */
    private final IdentityTypeConverters __identityTypeConverters = new IdentityTypeConverters();

    /**
     * Deletes a single account row matched on id alone. No other field of the passed Account is
     * bound, so two objects with the same id delete the same row.
     */
    private final EntityDeletionOrUpdateAdapter<Account> __deletionAdapterOfAccount;

    /**
     * Rewrites every column of one identity_table row, located by the identity's id. It is the
     * only member of this class that writes to identity_table.
     */
    private final EntityDeletionOrUpdateAdapter<Identity> __updateAdapterOfIdentity;

    /**
     * Rewrites all account columns of the row whose id equals the entity's id, using the same
     * encodings as the insertion adapter. It aborts nothing on conflict: conflicting rows are
     * replaced.
     */
    private final EntityDeletionOrUpdateAdapter<Account> __updateAdapterOfAccount;

    /**
     * Reusable DELETE with no WHERE clause. Each use must be bracketed by acquire and release so
     * the compiled statement can be handed out again on later calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Builds all adapters and the shared delete statement eagerly, so the first write pays no
     * setup cost. Each anonymous subclass supplies its SQL through createQuery and maps entity
     * fields onto numbered placeholders in bind. Placeholder numbers in bind must match the
     * position of the matching column in that SQL.
     */
    public AccountDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any existing row that collides on a unique or primary
                // key, then inserts the new one, so inserting an account whose id already exists
                // overwrites it. The id is wrapped in nullif(?, 0), which turns an id of 0 into
                // NULL. When id is an integer primary key, SQLite then picks a fresh row id; a
                // nonzero id such as 7 is stored as given.
                return "INSERT OR REPLACE INTO `account_table` (`id`,`identity_id`,`name`,`address`,`submission_id`,`transaction_status`,`encrypted_account_data`,`revealed_attributes`,`credential`,`finalized_balance`,`current_balance`,`total_balance`,`total_unshielded_balance`,`total_shielded_balance`,`finalized_encrypted_balance`,`current_encrypted_balance`,`current_balance_status`,`total_staked`,`total_at_disposal`,`read_only`,`finalized_account_release_schedule`,`baker_id`,`account_delegation`,`account_baker`,`accountIndex`,`cred_number`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Account entity) {
                // Placeholder numbers follow the INSERT column list: 1 is id, 2 is identity_id,
                // and so on up to 26 for cred_number. Adding or reordering a column means
                // renumbering every later bind here and in the account update adapter, or values
                // land in the wrong columns.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getIdentityId());
                // Nullable strings are bound as SQL NULL instead of going through bindString, so
                // absent names, addresses, submission ids and encrypted account data stay NULL in
                // the table and come back as null strings.
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getAddress() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAddress());
                }
                if (entity.getSubmissionId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSubmissionId());
                }
                // The status enum is stored as the integer the global converter returns.
                // countAccountsNotInStatus compares against this stored integer, so callers of
                // that method must pass the same code the converter produces.
                statement.bindLong(6, __globalTypeConverters.fromTransactionStatus(entity.getTransactionStatus()));
                if (entity.getEncryptedAccountData() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getEncryptedAccountData());
                }
                // The revealed attribute list is bound with bindString and has no null branch.
                // Whatever string the account converter returns for the entity's list is stored in
                // column 8 unchanged.
                statement.bindString(8, __accountTypeConverters.fromIdentityAttributeList(entity.getRevealedAttributes()));
                // The credential is optional. A null wrapper skips serialisation and stores NULL
                // in column 9; otherwise it is written as JSON.
                final CredentialWrapper _tmpCredential = entity.getCredential();
                final String _tmpCredentialJson;
                if (_tmpCredential == null) {
                    _tmpCredentialJson = null;
                } else {
                    // Serialisation here uses the Gson instance held by the application core, not
                    // a converter field. Reading back goes through toCredentialWrapper of the
                    // account converters, so any change to the credential's JSON shape has to stay
                    // readable by that method.
                    _tmpCredentialJson = App.Companion.getCore().gson.toJson(_tmpCredential);
                }
                if (_tmpCredentialJson == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmpCredentialJson);
                }
                // Balances and stake totals are stored as 64-bit integers exactly as the getters
                // return them. No scaling or rounding happens in this binding.
                statement.bindLong(10, entity.getFinalizedBalance());
                statement.bindLong(11, entity.getCurrentBalance());
                statement.bindLong(12, entity.getTotalBalance());
                statement.bindLong(13, entity.getTotalUnshieldedBalance());
                statement.bindLong(14, entity.getTotalShieldedBalance());
                // Both encrypted balances go through the same account converter method: the
                // finalized one to column 15, the current one to 16. Both are bound with
                // bindString directly.
                statement.bindString(15, __accountTypeConverters.fromAccountEncryptedAmount(entity.getFinalizedEncryptedBalance()));
                statement.bindString(16, __accountTypeConverters.fromAccountEncryptedAmount(entity.getCurrentEncryptedBalance()));
                // current_balance_status stores the status object's integer code. getCode is
                // called on the returned value directly, so an Account reaching this adapter needs
                // a non-null current balance status.
                statement.bindLong(17, entity.getCurrentBalanceStatus().getCode());
                statement.bindLong(18, entity.getTotalStaked());
                statement.bindLong(19, entity.getTotalAtDisposal());
                // SQLite has no boolean type, so read_only is stored as 1 for true and 0 for
                // false. The live query's ORDER BY relies on these two values to place writable
                // accounts first.
                final int _tmp = entity.getReadOnly() ? 1 : 0;
                statement.bindLong(20, _tmp);
                // The release schedule is written with the core's Gson directly, not through a
                // converter field. It is read back later by toAccountReleaseSchedule of the
                // account converters.
                statement.bindString(21, App.Companion.getCore().gson.toJson(entity.getFinalizedAccountReleaseSchedule()));
                // bakerId is a boxed Long. Its absence is stored as NULL instead of a number, so a
                // missing baker id stays distinct from a baker id of 0.
                if (entity.getBakerId() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, entity.getBakerId());
                }
                // Delegation and baker data follow the credential's pattern. A null object becomes
                // NULL in column 23 or 24; otherwise its Gson JSON is stored.
                final AccountDelegation _tmpDelegation = entity.getAccountDelegation();
                final String _tmpDelegationJson;
                if (_tmpDelegation == null) {
                    _tmpDelegationJson = null;
                } else {
                    _tmpDelegationJson = App.Companion.getCore().gson.toJson(_tmpDelegation);
                }
                if (_tmpDelegationJson == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, _tmpDelegationJson);
                }
                final AccountBaker _tmpBaker = entity.getAccountBaker();
                String _tmpBakerJson = null;
                if (_tmpBaker != null) {
                    _tmpBakerJson = App.Companion.getCore().gson.toJson(_tmpBaker);
                }
                if (_tmpBakerJson == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _tmpBakerJson);
                }
                // accountIndex is a nullable Integer, kept as NULL in column 25 when absent.
                // cred_number in column 26 is a plain number and is always bound.
                if (entity.getAccountIndex() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, entity.getAccountIndex());
                }
                statement.bindLong(26, entity.getCredNumber());
            }
        };
        this.__deletionAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
            @Override
            public String createQuery() {
                // Only id takes part in the match, so deleting an Account whose id matches no row
                // removes nothing and raises no error.
                return "DELETE FROM `account_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Account entity) {
                // Only the id is bound. Every other field of the entity is ignored by this delete.
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfIdentity = new EntityDeletionOrUpdateAdapter<Identity>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops the statement and undoes its own changes when a constraint
                // fails, unlike the account adapters, which replace conflicting rows. Ten
                // placeholders are bound: nine for the SET list and the tenth for the WHERE id.
                return "UPDATE OR ABORT `identity_table` SET `id` = ?,`name` = ?,`status` = ?,`detail` = ?,`code_uri` = ?,`identity_provider` = ?,`identity_object` = ?,`identity_provider_id` = ?,`identity_index` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Identity entity) {
                // Placeholders 1 to 9 follow the SET list, id through identity_index. The name,
                // status, detail and code URI strings are nullable and become NULL when absent.
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getStatus());
                }
                if (entity.getDetail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDetail());
                }
                if (entity.getCodeUri() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCodeUri());
                }
                // The identity provider and identity object are bound with bindString, with no
                // null branch, as converter strings in columns 6 and 7. identity_provider_id and
                // identity_index follow as integers.
                statement.bindString(6, __identityTypeConverters.fromIdentityProvider(entity.getIdentityProvider()));
                statement.bindString(7, __identityTypeConverters.fromIdentityObject(entity.getIdentityObject()));
                statement.bindLong(8, entity.getIdentityProviderId());
                statement.bindLong(9, entity.getIdentityIndex());
                // The WHERE id comes from the same getId value as the SET id, so an identity
                // update rewrites its row in place and never changes its key.
                statement.bindLong(10, entity.getId());
            }
        };
        this.__updateAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR REPLACE means that if the new values collide with a unique key held by
                // another row, that other row is deleted so this update can proceed. The SET list
                // mirrors the INSERT column list, and the twenty-seventh placeholder selects the
                // row by id.
                return "UPDATE OR REPLACE `account_table` SET `id` = ?,`identity_id` = ?,`name` = ?,`address` = ?,`submission_id` = ?,`transaction_status` = ?,`encrypted_account_data` = ?,`revealed_attributes` = ?,`credential` = ?,`finalized_balance` = ?,`current_balance` = ?,`total_balance` = ?,`total_unshielded_balance` = ?,`total_shielded_balance` = ?,`finalized_encrypted_balance` = ?,`current_encrypted_balance` = ?,`current_balance_status` = ?,`total_staked` = ?,`total_at_disposal` = ?,`read_only` = ?,`finalized_account_release_schedule` = ?,`baker_id` = ?,`account_delegation` = ?,`account_baker` = ?,`accountIndex` = ?,`cred_number` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Account entity) {
                // Binds 1 to 26 exactly as the insertion adapter does. The two bind methods must
                // stay in step: a column encoded differently here would be misread by the queries
                // after an update, even though inserts still round-trip.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getIdentityId());
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getAddress() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAddress());
                }
                if (entity.getSubmissionId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSubmissionId());
                }
                statement.bindLong(6, __globalTypeConverters.fromTransactionStatus(entity.getTransactionStatus()));
                if (entity.getEncryptedAccountData() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getEncryptedAccountData());
                }
                statement.bindString(8, __accountTypeConverters.fromIdentityAttributeList(entity.getRevealedAttributes()));
                final CredentialWrapper _tmpCredential = entity.getCredential();
                final String _tmpCredentialJson;
                if (_tmpCredential == null) {
                    _tmpCredentialJson = null;
                } else {
                    _tmpCredentialJson = App.Companion.getCore().gson.toJson(_tmpCredential);
                }
                if (_tmpCredentialJson == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmpCredentialJson);
                }
                statement.bindLong(10, entity.getFinalizedBalance());
                statement.bindLong(11, entity.getCurrentBalance());
                statement.bindLong(12, entity.getTotalBalance());
                statement.bindLong(13, entity.getTotalUnshieldedBalance());
                statement.bindLong(14, entity.getTotalShieldedBalance());
                statement.bindString(15, __accountTypeConverters.fromAccountEncryptedAmount(entity.getFinalizedEncryptedBalance()));
                statement.bindString(16, __accountTypeConverters.fromAccountEncryptedAmount(entity.getCurrentEncryptedBalance()));
                statement.bindLong(17, entity.getCurrentBalanceStatus().getCode());
                statement.bindLong(18, entity.getTotalStaked());
                statement.bindLong(19, entity.getTotalAtDisposal());
                // read_only again becomes 1 or 0, so an update that flips the flag moves the
                // account between the two ordering groups of the live query.
                final int _tmp = entity.getReadOnly() ? 1 : 0;
                statement.bindLong(20, _tmp);
                statement.bindString(21, App.Companion.getCore().gson.toJson(entity.getFinalizedAccountReleaseSchedule()));
                if (entity.getBakerId() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, entity.getBakerId());
                }
                final AccountDelegation _tmpDelegation = entity.getAccountDelegation();
                final String _tmpDelegationJson;
                if (_tmpDelegation == null) {
                    _tmpDelegationJson = null;
                } else {
                    _tmpDelegationJson = App.Companion.getCore().gson.toJson(_tmpDelegation);
                }
                if (_tmpDelegationJson == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, _tmpDelegationJson);
                }
                final AccountBaker _tmpBaker = entity.getAccountBaker();
                String _tmpBakerJson = null;
                if (_tmpBaker != null) {
                    _tmpBakerJson = App.Companion.getCore().gson.toJson(_tmpBaker);
                }
                if (_tmpBakerJson == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _tmpBakerJson);
                }
                if (entity.getAccountIndex() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, entity.getAccountIndex());
                }
                statement.bindLong(26, entity.getCredNumber());
                // This extra placeholder feeds the WHERE clause. The row is located by the
                // entity's id, which equals the value set in column 1, so an update never moves a
                // row to a new id.
                statement.bindLong(27, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every account row in one statement and leaves identity_table untouched.
                // Because account_table changes, the live query re-runs and emits an empty list.
                return "DELETE FROM account_table";
            }
        };
    }

    /**
     * Inserts the whole array in one transaction and returns the new row ids in array order. An
     * element whose id already exists replaces that row. For example, two accounts with id 0 get
     * two fresh ids, such as 5 and 6, when id is an auto-assigned integer key.
     */
    @Override
    public Object insertAccounts(final Account[] account,
                                 final Continuation<? super List<Long>> continuation) {
        // The true flag marks this as transactional work for CoroutinesRoom. The caller suspends
        // until the callable finishes, and the callable's list becomes the coroutine's result.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // The explicit transaction makes the batch all-or-nothing. If any row fails,
                // setTransactionSuccessful is never reached and endTransaction rolls back the rows
                // already inserted, so no partial array is left behind.
                __db.beginTransaction();
                try {
                    // Row ids come back as a List with one entry per array element in the same
                    // order, so index 2 of the result belongs to account[2].
                    final List<Long> _result = __insertionAdapterOfAccount.insertAndReturnIdsList(account);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // endTransaction runs in finally, so the transaction is closed on success and
                    // on exception alike; without it the transaction would stay open on this
                    // connection.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs the upsert work inside a suspending Room transaction. The work is an AccountDaoCall
     * built from this DAO and the array. withTransaction commits only if that work completes
     * without throwing.
     */
    @Override
    public Object upsertAccounts(final Account[] account,
                                 final Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(__db, new AccountDaoCall(this, account), continuation);
    }

    /**
     * Updates each account by id inside one transaction, so a failure part-way leaves none of the
     * array's updates applied. The Unit result only signals that the call finished.
     */
    @Override
    public Object updateAccounts(final Account[] account,
                                 final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple binds and runs the update statement once per element. An
                    // element whose id matches no row changes nothing and is not reported.
                    __updateAdapterOfAccount.handleMultiple(account);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes a single account by id in its own transaction. The Unit result says nothing about
     * whether a row existed.
     */
    @Override
    public Object deleteAccount(final Account account, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfAccount.handle(account);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Clears account_table inside a transaction through the shared DELETE statement, as a write
     * that suspends the caller until it is done.
     */
    @Override
    public Object deleteAllAccounts(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins. It is released in the
                // same finally block that ends the transaction, after endTransaction, so it goes
                // back to the shared slot even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Fills the given map in place. The caller puts each wanted identity id as a key with a null
     * value; on return, each key whose row exists holds its Identity, and missing ids stay null.
     * It runs on the caller's thread and opens no transaction of its own, so the live query calls
     * it inside its read transaction.
     */
    public void loadIdentities(final LongSparseArray<Identity> _map) {
        // With nothing to load, no query is built or run.
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are split into chunks of 999 and loaded recursively.
        if (_map.size() > 999) {
            // With 999 keys per chunk, 2500 keys are loaded as three inner maps of 999, 999 and
            // 502 keys. The counter _tmpIndex resets each time it reaches 999, and the 502 left
            // over are handled after the loop. The limit matches SQLite's long-standing default
            // maximum of 999 bound parameters per statement.
            LongSparseArray<Identity> _tmpInnerMap = new LongSparseArray<Identity>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The inner map gets only the key with a null value, the same form the caller
                // uses, so the recursive call treats it like any other request.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    // A full chunk has exactly 999 keys, so the recursive call goes straight to
                    // the single-query branch. putAll then copies the loaded identities back under
                    // the same keys in the outer map.
                    loadIdentities(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<Identity>(999);
                    _tmpIndex = 0;
                }
            }
            // Keys after the last full chunk still need loading, for example 502 of 2500. When the
            // size is an exact multiple of 999, the counter is 0 here and nothing more runs.
            if (_tmpIndex > 0) {
                loadIdentities(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            // The outer map has already been filled chunk by chunk, so the single-query path below
            // must not run for it.
            return;
        }
        // Columns are listed explicitly instead of using *, which fixes their positions at 0 to 8
        // for the reads below.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append(
                "SELECT `id`,`name`,`status`,`detail`,`code_uri`,`identity_provider`,`identity_object`,`identity_provider_id`,`identity_index` FROM `identity_table` WHERE `id` IN (");
        final int _inputSize = _map.size();
        // One placeholder per key, comma-separated with no trailing comma: three keys give IN
        // (?,?,?).
        for (int i = 0; i < _inputSize; i++) {
            _stringBuilder.append("?");
            if (i < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the number of keys, and RoomSQLiteQuery sizes its bind slots
        // from it. The count is at most 999 here, because larger maps took the chunking branch.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's own order. LongSparseArray keeps its keys sorted, so keys 9,
        // 2 and 5 fill the placeholders with 2, 5 and 9.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The query runs directly on the calling thread with no cancellation signal. The false
        // argument takes the cursor as returned, without an in-memory copy.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            // The id column is found by name to read each row's key. If no such column is found,
            // the method returns and the map keeps its null values.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed positions hold only while the SELECT text above keeps its column order.
            // Changing one requires changing the other.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfStatus = 2;
            final int _cursorIndexOfDetail = 3;
            final int _cursorIndexOfCodeUri = 4;
            final int _cursorIndexOfIdentityProvider = 5;
            final int _cursorIndexOfIdentityObject = 6;
            final int _cursorIndexOfIdentityProviderId = 7;
            final int _cursorIndexOfIdentityIndex = 8;
            while (_cursor.moveToNext()) {
                final long _key = _cursor.getLong(_itemKeyIndex);
                // Rows are stored only under keys already present in the map, so the map never
                // gains keys the caller did not ask for.
                if (_map.containsKey(_key)) {
                    final int _tmpId;
                    // The same id column is read twice: as a long for the map key and as an int
                    // for the Identity constructor.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpStatus;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                    }
                    final String _tmpDetail;
                    if (_cursor.isNull(_cursorIndexOfDetail)) {
                        _tmpDetail = null;
                    } else {
                        _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                    }
                    final String _tmpCodeUri;
                    if (_cursor.isNull(_cursorIndexOfCodeUri)) {
                        _tmpCodeUri = null;
                    } else {
                        _tmpCodeUri = _cursor.getString(_cursorIndexOfCodeUri);
                    }
                    final IdentityProvider _tmpIdentityProvider;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfIdentityProvider)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfIdentityProvider);
                    }
                    // A NULL provider column reaches the converter as a null string. The converter
                    // alone decides what IdentityProvider that becomes, and the same holds for the
                    // identity object below.
                    _tmpIdentityProvider = __identityTypeConverters.toIdentityProvider(_tmp);
                    final IdentityObject _tmpIdentityObject;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfIdentityObject)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfIdentityObject);
                    }
                    _tmpIdentityObject = __identityTypeConverters.toIdentityObject(_tmp_1);
                    final int _tmpIdentityProviderID;
                    // Provider id and identity index are read as ints with no NULL branch,
                    // matching the update adapter, which always binds them.
                    _tmpIdentityProviderID = _cursor.getInt(_cursorIndexOfIdentityProviderId);
                    final int _tmpIdentityIndex;
                    _tmpIdentityIndex = _cursor.getInt(_cursorIndexOfIdentityIndex);
                    final Identity _item_1;
                    _item_1 = new Identity(_tmpId, _tmpName, _tmpStatus, _tmpDetail, _tmpCodeUri,
                            _tmpIdentityProvider, _tmpIdentityObject, _tmpIdentityProviderID,
                            _tmpIdentityIndex);
                    // put overwrites the null placeholder under the same key, so after the loop
                    // each found id maps to its Identity.
                    _map.put(_key, _item_1);
                }
            }
        } finally {
            // The cursor is closed in finally whether parsing succeeds or a converter throws.
            _cursor.close();
        }
    }

    /**
     * Returns a LiveData of every account paired with its identity. Room re-runs the callable
     * whenever account_table or identity_table is invalidated, so observers receive a new list
     * after writes to either table.
     */
    @Override
    public LiveData<List<AccountWithIdentity>> getAccountsWithIdentityLive() {
        // Ordering puts read_only 0 rows before read_only 1 rows and sorts names ascending within
        // each group, with NULL names first in SQLite. Accounts B (read_only 0), A (read_only 1)
        // and C (read_only 0) come out as B, C, A.
        final String _sql = "SELECT * FROM account_table ORDER BY read_only ASC, name ASC";
        // The pooled query is acquired once per returned LiveData, and the same statement object
        // is reused for every recomputation.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Both table names are registered, so an identity change also refreshes the list. The true
        // argument marks the computation as running inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"identity_table",
                "account_table"}, true, new Callable<List<AccountWithIdentity>>() {
            @Override
            public List<AccountWithIdentity> call() throws Exception {
                // Reading accounts and then identities in one transaction keeps the two reads
                // consistent: an identity cannot change between the account scan and
                // loadIdentities.
                __db.beginTransaction();
                try {
                    // The cursor over all account rows is walked twice, first to collect identity
                    // ids and then to build results.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        // Columns are found by name because the query uses SELECT *.
                        // getColumnIndexOrThrow fails at once if the table lacks any expected
                        // column, before any row is read.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfIdentityID = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                        final int _cursorIndexOfSubmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
                        final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
                        final int _cursorIndexOfEncryptedAccountData = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_account_data");
                        final int _cursorIndexOfRevealedAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "revealed_attributes");
                        final int _cursorIndexOfCredential = CursorUtil.getColumnIndexOrThrow(_cursor, "credential");
                        final int _cursorIndexOfFinalizedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_balance");
                        final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance");
                        final int _cursorIndexOfTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_balance");
                        final int _cursorIndexOfTotalUnshieldedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_unshielded_balance");
                        final int _cursorIndexOfTotalShieldedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_shielded_balance");
                        final int _cursorIndexOfFinalizedEncryptedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_encrypted_balance");
                        final int _cursorIndexOfCurrentEncryptedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "current_encrypted_balance");
                        final int _cursorIndexOfCurrentBalanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance_status");
                        final int _cursorIndexOfTotalStaked = CursorUtil.getColumnIndexOrThrow(_cursor, "total_staked");
                        final int _cursorIndexOfTotalAtDisposal = CursorUtil.getColumnIndexOrThrow(_cursor, "total_at_disposal");
                        final int _cursorIndexOfReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "read_only");
                        final int _cursorIndexOfFinalizedAccountReleaseSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_account_release_schedule");
                        final int _cursorIndexOfBakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "baker_id");
                        final int _cursorIndexOfAccountDelegation = CursorUtil.getColumnIndexOrThrow(_cursor, "account_delegation");
                        final int _cursorIndexOfAccountBaker = CursorUtil.getColumnIndexOrThrow(_cursor, "account_baker");
                        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "accountIndex");
                        final int _cursorIndexOfCredNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cred_number");
                        // Keys are identity ids, and each is put with a null value. This removes
                        // duplicates, since two accounts of identity 4 yield one key 4, and marks
                        // each id for loadIdentities to fill.
                        final LongSparseArray<Identity> _collectionIdentity =
                                new LongSparseArray<Identity>();
                        // First pass: only identity_id is read from each row, so loadIdentities
                        // can fetch all needed identities in as few queries as possible instead of
                        // one per account.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfIdentityID);
                            _collectionIdentity.put(_tmpKey, null);
                        }
                        // Rewinding to position -1 is needed so the next loop's first moveToNext
                        // lands on row 0. Without it, the cursor would already be past the end and
                        // the result would be empty.
                        _cursor.moveToPosition(-1);
                        // Runs one IN query per block of up to 999 distinct identity ids, filling
                        // _collectionIdentity before any pair is built.
                        loadIdentities(_collectionIdentity);
                        // The list is presized with the row count, since each cursor row yields
                        // exactly one element, even when that element holds a null account.
                        final List<AccountWithIdentity> _result =
                                new ArrayList<AccountWithIdentity>(
                                        _cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final AccountWithIdentity _item;
                            final Account _tmpAccount;
                            // An Account is built only if at least one of the 26 account columns
                            // is non-null. A row with all of them NULL yields a null account in
                            // the pair, while the identity lookup below still runs.
                            if (!(_cursor.isNull(_cursorIndexOfId)
                                    && _cursor.isNull(_cursorIndexOfIdentityID)
                                    && _cursor.isNull(_cursorIndexOfName)
                                    && _cursor.isNull(_cursorIndexOfAddress)
                                    && _cursor.isNull(_cursorIndexOfSubmissionId)
                                    && _cursor.isNull(_cursorIndexOfTransactionStatus)
                                    && _cursor.isNull(_cursorIndexOfEncryptedAccountData)
                                    && _cursor.isNull(_cursorIndexOfRevealedAttributes)
                                    && _cursor.isNull(_cursorIndexOfCredential)
                                    && _cursor.isNull(_cursorIndexOfFinalizedBalance)
                                    && _cursor.isNull(_cursorIndexOfCurrentBalance)
                                    && _cursor.isNull(_cursorIndexOfTotalBalance)
                                    && _cursor.isNull(_cursorIndexOfTotalUnshieldedBalance)
                                    && _cursor.isNull(_cursorIndexOfTotalShieldedBalance)
                                    && _cursor.isNull(_cursorIndexOfFinalizedEncryptedBalance)
                                    && _cursor.isNull(_cursorIndexOfCurrentEncryptedBalance)
                                    && _cursor.isNull(_cursorIndexOfCurrentBalanceStatus)
                                    && _cursor.isNull(_cursorIndexOfTotalStaked)
                                    && _cursor.isNull(_cursorIndexOfTotalAtDisposal)
                                    && _cursor.isNull(_cursorIndexOfReadOnly)
                                    && _cursor.isNull(_cursorIndexOfFinalizedAccountReleaseSchedule)
                                    && _cursor.isNull(_cursorIndexOfBakerId)
                                    && _cursor.isNull(_cursorIndexOfAccountDelegation)
                                    && _cursor.isNull(_cursorIndexOfAccountBaker)
                                    && _cursor.isNull(_cursorIndexOfIndex)
                                    && _cursor.isNull(_cursorIndexOfCredNumber))) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final int _tmpIdentityID;
                                _tmpIdentityID = _cursor.getInt(_cursorIndexOfIdentityID);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final String _tmpAddress;
                                if (_cursor.isNull(_cursorIndexOfAddress)) {
                                    _tmpAddress = null;
                                } else {
                                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                                }
                                final String _tmpSubmissionId;
                                if (_cursor.isNull(_cursorIndexOfSubmissionId)) {
                                    _tmpSubmissionId = null;
                                } else {
                                    _tmpSubmissionId = _cursor.getString(_cursorIndexOfSubmissionId);
                                }
                                final TransactionStatus _tmpTransactionStatus;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfTransactionStatus);
                                // The stored integer goes back through toTransactionStatus, the
                                // reverse of the code produced by fromTransactionStatus at insert
                                // time.
                                _tmpTransactionStatus = __globalTypeConverters.toTransactionStatus(_tmp);
                                final String _tmpEncryptedAccountData;
                                if (_cursor.isNull(_cursorIndexOfEncryptedAccountData)) {
                                    _tmpEncryptedAccountData = null;
                                } else {
                                    _tmpEncryptedAccountData = _cursor.getString(_cursorIndexOfEncryptedAccountData);
                                }
                                final List<IdentityAttribute> _tmpRevealedAttributes;
                                final String _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfRevealedAttributes)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(_cursorIndexOfRevealedAttributes);
                                }
                                // revealed_attributes, credential, both encrypted balances,
                                // release schedule, delegation and baker are each read as a
                                // nullable string and passed, null included, to the matching
                                // converter, which decides the resulting object.
                                _tmpRevealedAttributes = __accountTypeConverters.toIdentityAttributeList(_tmp_1);
                                final CredentialWrapper _tmpCredential;
                                final String _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfCredential)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getString(_cursorIndexOfCredential);
                                }
                                _tmpCredential = __accountTypeConverters.toCredentialWrapper(_tmp_2);
                                final long _tmpFinalizedBalance;
                                _tmpFinalizedBalance = _cursor.getLong(_cursorIndexOfFinalizedBalance);
                                final long _tmpCurrentBalance;
                                _tmpCurrentBalance = _cursor.getLong(_cursorIndexOfCurrentBalance);
                                final long _tmpTotalBalance;
                                _tmpTotalBalance = _cursor.getLong(_cursorIndexOfTotalBalance);
                                final long _tmpTotalUnshieldedBalance;
                                _tmpTotalUnshieldedBalance = _cursor.getLong(_cursorIndexOfTotalUnshieldedBalance);
                                final long _tmpTotalShieldedBalance;
                                _tmpTotalShieldedBalance = _cursor.getLong(_cursorIndexOfTotalShieldedBalance);
                                final AccountEncryptedAmount _tmpFinalizedEncryptedBalance;
                                final String _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfFinalizedEncryptedBalance)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getString(_cursorIndexOfFinalizedEncryptedBalance);
                                }
                                _tmpFinalizedEncryptedBalance = __accountTypeConverters.toAccountEncryptedAmount(_tmp_3);
                                final AccountEncryptedAmount _tmpCurrentEncryptedBalance;
                                final String _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfCurrentEncryptedBalance)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getString(_cursorIndexOfCurrentEncryptedBalance);
                                }
                                _tmpCurrentEncryptedBalance = __accountTypeConverters.toAccountEncryptedAmount(_tmp_4);
                                final ShieldedAccountEncryptionStatus _tmpCurrentBalanceStatus;
                                final int _tmp_5;
                                _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentBalanceStatus);
                                // current_balance_status is read as a bare int with no NULL branch
                                // and mapped by the global converter, mirroring the getCode value
                                // the adapters write.
                                _tmpCurrentBalanceStatus = __globalTypeConverters.toShieldedAccountEncryptionStatus(_tmp_5);
                                final long _tmpTotalStaked;
                                _tmpTotalStaked = _cursor.getLong(_cursorIndexOfTotalStaked);
                                final long _tmpTotalAtDisposal;
                                _tmpTotalAtDisposal = _cursor.getLong(_cursorIndexOfTotalAtDisposal);
                                final boolean _tmpReadOnly;
                                final int _tmp_6;
                                _tmp_6 = _cursor.getInt(_cursorIndexOfReadOnly);
                                // Any nonzero read_only value counts as true, so a stored 1 gives
                                // true and 0 gives false.
                                _tmpReadOnly = _tmp_6 != 0;
                                final AccountReleaseSchedule _tmpFinalizedAccountReleaseSchedule;
                                final String _tmp_7;
                                if (_cursor.isNull(_cursorIndexOfFinalizedAccountReleaseSchedule)) {
                                    _tmp_7 = null;
                                } else {
                                    _tmp_7 = _cursor.getString(_cursorIndexOfFinalizedAccountReleaseSchedule);
                                }
                                _tmpFinalizedAccountReleaseSchedule = __accountTypeConverters.toAccountReleaseSchedule(_tmp_7);
                                final Long _tmpBakerId;
                                if (_cursor.isNull(_cursorIndexOfBakerId)) {
                                    _tmpBakerId = null;
                                } else {
                                    // A NULL baker_id stays a null Long instead of becoming 0, so
                                    // callers can tell an account with no baker id from one whose
                                    // id is 0.
                                    _tmpBakerId = _cursor.getLong(_cursorIndexOfBakerId);
                                }
                                final AccountDelegation _tmpAccountDelegation;
                                final String _tmp_8;
                                if (_cursor.isNull(_cursorIndexOfAccountDelegation)) {
                                    _tmp_8 = null;
                                } else {
                                    _tmp_8 = _cursor.getString(_cursorIndexOfAccountDelegation);
                                }
                                _tmpAccountDelegation = __accountTypeConverters.toAccountDelegation(_tmp_8);
                                final AccountBaker _tmpAccountBaker;
                                final String _tmp_9;
                                if (_cursor.isNull(_cursorIndexOfAccountBaker)) {
                                    _tmp_9 = null;
                                } else {
                                    _tmp_9 = _cursor.getString(_cursorIndexOfAccountBaker);
                                }
                                _tmpAccountBaker = __accountTypeConverters.toAccountBaker(_tmp_9);
                                final Integer _tmpIndex;
                                if (_cursor.isNull(_cursorIndexOfIndex)) {
                                    _tmpIndex = null;
                                } else {
                                    // accountIndex is boxed the same way: a NULL column gives a
                                    // null Integer, while cred_number below is read as a plain
                                    // int.
                                    _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                                }
                                final int _tmpCredNumber;
                                _tmpCredNumber = _cursor.getInt(_cursorIndexOfCredNumber);
                                _tmpAccount = new Account(_tmpId, _tmpIdentityID, _tmpName,
                                        _tmpAddress, _tmpSubmissionId, _tmpTransactionStatus,
                                        _tmpEncryptedAccountData, _tmpRevealedAttributes,
                                        _tmpCredential, _tmpFinalizedBalance, _tmpCurrentBalance,
                                        _tmpTotalBalance, _tmpTotalUnshieldedBalance,
                                        _tmpTotalShieldedBalance, _tmpFinalizedEncryptedBalance,
                                        _tmpCurrentEncryptedBalance, _tmpCurrentBalanceStatus,
                                        _tmpTotalStaked, _tmpTotalAtDisposal, _tmpReadOnly,
                                        _tmpFinalizedAccountReleaseSchedule, _tmpBakerId,
                                        _tmpAccountDelegation, _tmpAccountBaker, _tmpIndex,
                                        _tmpCredNumber);
                            } else {
                                // For an all-NULL row the account is null, and AccountWithIdentity
                                // then carries only the identity, if one was found.
                                _tmpAccount = null;
                            }
                            final Identity _tmpIdentity;
                            final long _tmpKey_1;
                            // identity_id is read again as a long so the lookup uses the same key
                            // type as the first pass.
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdentityID);
                            // The lookup defaults to null, so an account whose identity row does
                            // not exist is still listed, paired with a null identity, not dropped.
                            _tmpIdentity = _collectionIdentity.get(_tmpKey_1, null);
                            _item = new AccountWithIdentity(_tmpAccount, _tmpIdentity);
                            _result.add(_item);
                        }
                        // Marked successful before returning, so endTransaction in the outer
                        // finally commits instead of rolling back.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Ends the transaction after the inner finally has closed the cursor, on both
                    // the normal and the exception path.
                    __db.endTransaction();
                }
            }

            // The pooled query is returned only when the garbage collector finalizes this
            // callable, because the LiveData may re-run it any number of times before then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Loads every account sorted by name as a one-shot suspend call, without identities. Each call
     * acquires a fresh pooled query, and the finally block releases it.
     */
    @Override
    public Object getAllAccounts(final Continuation<? super List<Account>> continuation) {
        final String _sql = "SELECT * FROM account_table ORDER BY name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal is created per call and handed to CoroutinesRoom together with the callable.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag runs this as a plain read outside a transaction. The callable's list
        // becomes the suspend result.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Account>>() {
            @Override
            public List<Account> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIdentityID = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfSubmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
                    final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
                    final int _cursorIndexOfEncryptedAccountData = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_account_data");
                    final int _cursorIndexOfRevealedAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "revealed_attributes");
                    final int _cursorIndexOfCredential = CursorUtil.getColumnIndexOrThrow(_cursor, "credential");
                    final int _cursorIndexOfFinalizedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_balance");
                    final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance");
                    final int _cursorIndexOfTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_balance");
                    final int _cursorIndexOfTotalUnshieldedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_unshielded_balance");
                    final int _cursorIndexOfTotalShieldedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_shielded_balance");
                    final int _cursorIndexOfFinalizedEncryptedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_encrypted_balance");
                    final int _cursorIndexOfCurrentEncryptedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "current_encrypted_balance");
                    final int _cursorIndexOfCurrentBalanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance_status");
                    final int _cursorIndexOfTotalStaked = CursorUtil.getColumnIndexOrThrow(_cursor, "total_staked");
                    final int _cursorIndexOfTotalAtDisposal = CursorUtil.getColumnIndexOrThrow(_cursor, "total_at_disposal");
                    final int _cursorIndexOfReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "read_only");
                    final int _cursorIndexOfFinalizedAccountReleaseSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_account_release_schedule");
                    final int _cursorIndexOfBakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "baker_id");
                    final int _cursorIndexOfAccountDelegation = CursorUtil.getColumnIndexOrThrow(_cursor, "account_delegation");
                    final int _cursorIndexOfAccountBaker = CursorUtil.getColumnIndexOrThrow(_cursor, "account_baker");
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "accountIndex");
                    final int _cursorIndexOfCredNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cred_number");
                    // Capacity equals the row count. An empty table gives an empty list, never
                    // null.
                    final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Account _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpIdentityID;
                        _tmpIdentityID = _cursor.getInt(_cursorIndexOfIdentityID);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpSubmissionId;
                        if (_cursor.isNull(_cursorIndexOfSubmissionId)) {
                            _tmpSubmissionId = null;
                        } else {
                            _tmpSubmissionId = _cursor.getString(_cursorIndexOfSubmissionId);
                        }
                        final TransactionStatus _tmpTransactionStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfTransactionStatus);
                        _tmpTransactionStatus = __globalTypeConverters.toTransactionStatus(_tmp);
                        final String _tmpEncryptedAccountData;
                        if (_cursor.isNull(_cursorIndexOfEncryptedAccountData)) {
                            _tmpEncryptedAccountData = null;
                        } else {
                            _tmpEncryptedAccountData = _cursor.getString(_cursorIndexOfEncryptedAccountData);
                        }
                        final List<IdentityAttribute> _tmpRevealedAttributes;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfRevealedAttributes)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfRevealedAttributes);
                        }
                        _tmpRevealedAttributes = __accountTypeConverters.toIdentityAttributeList(_tmp_1);
                        final CredentialWrapper _tmpCredential;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCredential)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCredential);
                        }
                        _tmpCredential = __accountTypeConverters.toCredentialWrapper(_tmp_2);
                        final long _tmpFinalizedBalance;
                        _tmpFinalizedBalance = _cursor.getLong(_cursorIndexOfFinalizedBalance);
                        final long _tmpCurrentBalance;
                        _tmpCurrentBalance = _cursor.getLong(_cursorIndexOfCurrentBalance);
                        final long _tmpTotalBalance;
                        _tmpTotalBalance = _cursor.getLong(_cursorIndexOfTotalBalance);
                        final long _tmpTotalUnshieldedBalance;
                        _tmpTotalUnshieldedBalance = _cursor.getLong(_cursorIndexOfTotalUnshieldedBalance);
                        final long _tmpTotalShieldedBalance;
                        _tmpTotalShieldedBalance = _cursor.getLong(_cursorIndexOfTotalShieldedBalance);
                        final AccountEncryptedAmount _tmpFinalizedEncryptedBalance;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfFinalizedEncryptedBalance)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfFinalizedEncryptedBalance);
                        }
                        _tmpFinalizedEncryptedBalance = __accountTypeConverters.toAccountEncryptedAmount(_tmp_3);
                        final AccountEncryptedAmount _tmpCurrentEncryptedBalance;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCurrentEncryptedBalance)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfCurrentEncryptedBalance);
                        }
                        _tmpCurrentEncryptedBalance = __accountTypeConverters.toAccountEncryptedAmount(_tmp_4);
                        final ShieldedAccountEncryptionStatus _tmpCurrentBalanceStatus;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentBalanceStatus);
                        // The shielded status code goes through the global converter, while the
                        // encrypted amounts above use the account converter; each column must be
                        // decoded by the same converter family that encoded it.
                        _tmpCurrentBalanceStatus = __globalTypeConverters.toShieldedAccountEncryptionStatus(_tmp_5);
                        final long _tmpTotalStaked;
                        _tmpTotalStaked = _cursor.getLong(_cursorIndexOfTotalStaked);
                        final long _tmpTotalAtDisposal;
                        _tmpTotalAtDisposal = _cursor.getLong(_cursorIndexOfTotalAtDisposal);
                        final boolean _tmpReadOnly;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfReadOnly);
                        _tmpReadOnly = _tmp_6 != 0;
                        final AccountReleaseSchedule _tmpFinalizedAccountReleaseSchedule;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfFinalizedAccountReleaseSchedule)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfFinalizedAccountReleaseSchedule);
                        }
                        _tmpFinalizedAccountReleaseSchedule = __accountTypeConverters.toAccountReleaseSchedule(_tmp_7);
                        final Long _tmpBakerId;
                        if (_cursor.isNull(_cursorIndexOfBakerId)) {
                            _tmpBakerId = null;
                        } else {
                            _tmpBakerId = _cursor.getLong(_cursorIndexOfBakerId);
                        }
                        final AccountDelegation _tmpAccountDelegation;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfAccountDelegation)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfAccountDelegation);
                        }
                        _tmpAccountDelegation = __accountTypeConverters.toAccountDelegation(_tmp_8);
                        final AccountBaker _tmpAccountBaker;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfAccountBaker)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfAccountBaker);
                        }
                        _tmpAccountBaker = __accountTypeConverters.toAccountBaker(_tmp_9);
                        final Integer _tmpIndex;
                        if (_cursor.isNull(_cursorIndexOfIndex)) {
                            _tmpIndex = null;
                        } else {
                            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        }
                        final int _tmpCredNumber;
                        _tmpCredNumber = _cursor.getInt(_cursorIndexOfCredNumber);
                        // Constructor arguments follow the table's column order, 26 values from id
                        // to cred_number. The Account constructor is positional, so swapping two
                        // same-typed arguments such as the balances would compile but mislabel the
                        // data.
                        _item = new Account(_tmpId, _tmpIdentityID, _tmpName, _tmpAddress,
                                _tmpSubmissionId, _tmpTransactionStatus, _tmpEncryptedAccountData,
                                _tmpRevealedAttributes, _tmpCredential, _tmpFinalizedBalance,
                                _tmpCurrentBalance, _tmpTotalBalance, _tmpTotalUnshieldedBalance,
                                _tmpTotalShieldedBalance, _tmpFinalizedEncryptedBalance,
                                _tmpCurrentEncryptedBalance, _tmpCurrentBalanceStatus,
                                _tmpTotalStaked, _tmpTotalAtDisposal, _tmpReadOnly,
                                _tmpFinalizedAccountReleaseSchedule, _tmpBakerId,
                                _tmpAccountDelegation, _tmpAccountBaker, _tmpIndex, _tmpCredNumber);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released once here because, unlike the live query, this statement runs only
                    // a single time.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * COUNT(id) counts rows whose id is not NULL and always returns one row, with 0 for an empty
     * table.
     */
    @Override
    public Object getAccountCount(final Continuation<? super Integer> continuation) {
        final String _sql = "SELECT COUNT(id) FROM account_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final Integer _result;
                    // moveToFirst lands on the single aggregate row. The Integer result is null
                    // only if no row or a NULL value comes back.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Looks up one account by id. The result is null when no row has that id.
     */
    @Override
    public Object getAccountById(final int id, final Continuation<? super Account> continuation) {
        final String _sql = "SELECT * FROM account_table WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound when the method is called, before the callable runs, so the query
        // already carries its argument when CoroutinesRoom executes it.
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Account>() {
            @Override
            public Account call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIdentityID = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfSubmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
                    final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
                    final int _cursorIndexOfEncryptedAccountData = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_account_data");
                    final int _cursorIndexOfRevealedAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "revealed_attributes");
                    final int _cursorIndexOfCredential = CursorUtil.getColumnIndexOrThrow(_cursor, "credential");
                    final int _cursorIndexOfFinalizedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_balance");
                    final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance");
                    final int _cursorIndexOfTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_balance");
                    final int _cursorIndexOfTotalUnshieldedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_unshielded_balance");
                    final int _cursorIndexOfTotalShieldedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_shielded_balance");
                    final int _cursorIndexOfFinalizedEncryptedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_encrypted_balance");
                    final int _cursorIndexOfCurrentEncryptedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "current_encrypted_balance");
                    final int _cursorIndexOfCurrentBalanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance_status");
                    final int _cursorIndexOfTotalStaked = CursorUtil.getColumnIndexOrThrow(_cursor, "total_staked");
                    final int _cursorIndexOfTotalAtDisposal = CursorUtil.getColumnIndexOrThrow(_cursor, "total_at_disposal");
                    final int _cursorIndexOfReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "read_only");
                    final int _cursorIndexOfFinalizedAccountReleaseSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_account_release_schedule");
                    final int _cursorIndexOfBakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "baker_id");
                    final int _cursorIndexOfAccountDelegation = CursorUtil.getColumnIndexOrThrow(_cursor, "account_delegation");
                    final int _cursorIndexOfAccountBaker = CursorUtil.getColumnIndexOrThrow(_cursor, "account_baker");
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "accountIndex");
                    final int _cursorIndexOfCredNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cred_number");
                    final Account _result;
                    // Only the first row is read. An id lookup matches at most one row when id is
                    // unique.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpIdentityID;
                        _tmpIdentityID = _cursor.getInt(_cursorIndexOfIdentityID);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpSubmissionId;
                        if (_cursor.isNull(_cursorIndexOfSubmissionId)) {
                            _tmpSubmissionId = null;
                        } else {
                            _tmpSubmissionId = _cursor.getString(_cursorIndexOfSubmissionId);
                        }
                        final TransactionStatus _tmpTransactionStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfTransactionStatus);
                        _tmpTransactionStatus = __globalTypeConverters.toTransactionStatus(_tmp);
                        final String _tmpEncryptedAccountData;
                        if (_cursor.isNull(_cursorIndexOfEncryptedAccountData)) {
                            _tmpEncryptedAccountData = null;
                        } else {
                            _tmpEncryptedAccountData = _cursor.getString(_cursorIndexOfEncryptedAccountData);
                        }
                        final List<IdentityAttribute> _tmpRevealedAttributes;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfRevealedAttributes)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfRevealedAttributes);
                        }
                        _tmpRevealedAttributes = __accountTypeConverters.toIdentityAttributeList(_tmp_1);
                        final CredentialWrapper _tmpCredential;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCredential)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCredential);
                        }
                        _tmpCredential = __accountTypeConverters.toCredentialWrapper(_tmp_2);
                        final long _tmpFinalizedBalance;
                        _tmpFinalizedBalance = _cursor.getLong(_cursorIndexOfFinalizedBalance);
                        final long _tmpCurrentBalance;
                        _tmpCurrentBalance = _cursor.getLong(_cursorIndexOfCurrentBalance);
                        final long _tmpTotalBalance;
                        _tmpTotalBalance = _cursor.getLong(_cursorIndexOfTotalBalance);
                        final long _tmpTotalUnshieldedBalance;
                        _tmpTotalUnshieldedBalance = _cursor.getLong(_cursorIndexOfTotalUnshieldedBalance);
                        final long _tmpTotalShieldedBalance;
                        _tmpTotalShieldedBalance = _cursor.getLong(_cursorIndexOfTotalShieldedBalance);
                        final AccountEncryptedAmount _tmpFinalizedEncryptedBalance;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfFinalizedEncryptedBalance)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfFinalizedEncryptedBalance);
                        }
                        _tmpFinalizedEncryptedBalance = __accountTypeConverters.toAccountEncryptedAmount(_tmp_3);
                        final AccountEncryptedAmount _tmpCurrentEncryptedBalance;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCurrentEncryptedBalance)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfCurrentEncryptedBalance);
                        }
                        _tmpCurrentEncryptedBalance = __accountTypeConverters.toAccountEncryptedAmount(_tmp_4);
                        final ShieldedAccountEncryptionStatus _tmpCurrentBalanceStatus;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentBalanceStatus);
                        _tmpCurrentBalanceStatus = __globalTypeConverters.toShieldedAccountEncryptionStatus(_tmp_5);
                        final long _tmpTotalStaked;
                        _tmpTotalStaked = _cursor.getLong(_cursorIndexOfTotalStaked);
                        final long _tmpTotalAtDisposal;
                        _tmpTotalAtDisposal = _cursor.getLong(_cursorIndexOfTotalAtDisposal);
                        final boolean _tmpReadOnly;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfReadOnly);
                        _tmpReadOnly = _tmp_6 != 0;
                        final AccountReleaseSchedule _tmpFinalizedAccountReleaseSchedule;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfFinalizedAccountReleaseSchedule)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfFinalizedAccountReleaseSchedule);
                        }
                        // The release schedule column is decoded the same way in every reader of
                        // account rows; a change to its Gson form on write must stay readable
                        // here.
                        _tmpFinalizedAccountReleaseSchedule = __accountTypeConverters.toAccountReleaseSchedule(_tmp_7);
                        final Long _tmpBakerId;
                        if (_cursor.isNull(_cursorIndexOfBakerId)) {
                            _tmpBakerId = null;
                        } else {
                            _tmpBakerId = _cursor.getLong(_cursorIndexOfBakerId);
                        }
                        final AccountDelegation _tmpAccountDelegation;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfAccountDelegation)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfAccountDelegation);
                        }
                        _tmpAccountDelegation = __accountTypeConverters.toAccountDelegation(_tmp_8);
                        final AccountBaker _tmpAccountBaker;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfAccountBaker)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfAccountBaker);
                        }
                        _tmpAccountBaker = __accountTypeConverters.toAccountBaker(_tmp_9);
                        final Integer _tmpIndex;
                        if (_cursor.isNull(_cursorIndexOfIndex)) {
                            _tmpIndex = null;
                        } else {
                            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        }
                        final int _tmpCredNumber;
                        _tmpCredNumber = _cursor.getInt(_cursorIndexOfCredNumber);
                        _result = new Account(_tmpId, _tmpIdentityID, _tmpName, _tmpAddress,
                                _tmpSubmissionId, _tmpTransactionStatus, _tmpEncryptedAccountData,
                                _tmpRevealedAttributes, _tmpCredential, _tmpFinalizedBalance,
                                _tmpCurrentBalance, _tmpTotalBalance, _tmpTotalUnshieldedBalance,
                                _tmpTotalShieldedBalance, _tmpFinalizedEncryptedBalance,
                                _tmpCurrentEncryptedBalance, _tmpCurrentBalanceStatus,
                                _tmpTotalStaked, _tmpTotalAtDisposal, _tmpReadOnly,
                                _tmpFinalizedAccountReleaseSchedule, _tmpBakerId,
                                _tmpAccountDelegation, _tmpAccountBaker, _tmpIndex, _tmpCredNumber);
                    } else {
                        // No matching row gives null instead of an exception, so callers must
                        // handle a missing account.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Looks up an account by its address string and returns the first match, or null when none
     * exists.
     */
    @Override
    public Object getAccountByAddress(final String accountAddress,
                                      final Continuation<? super Account> continuation) {
        final String _sql = "SELECT * FROM account_table WHERE address = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null address is bound as SQL NULL. Since address = NULL is never true in SQL, that
        // lookup returns null even if rows have a NULL address.
        if (accountAddress == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountAddress);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Account>() {
            @Override
            public Account call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIdentityID = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfSubmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
                    final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
                    final int _cursorIndexOfEncryptedAccountData = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_account_data");
                    final int _cursorIndexOfRevealedAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "revealed_attributes");
                    final int _cursorIndexOfCredential = CursorUtil.getColumnIndexOrThrow(_cursor, "credential");
                    final int _cursorIndexOfFinalizedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_balance");
                    final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance");
                    final int _cursorIndexOfTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_balance");
                    final int _cursorIndexOfTotalUnshieldedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_unshielded_balance");
                    final int _cursorIndexOfTotalShieldedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_shielded_balance");
                    final int _cursorIndexOfFinalizedEncryptedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_encrypted_balance");
                    final int _cursorIndexOfCurrentEncryptedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "current_encrypted_balance");
                    final int _cursorIndexOfCurrentBalanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance_status");
                    final int _cursorIndexOfTotalStaked = CursorUtil.getColumnIndexOrThrow(_cursor, "total_staked");
                    final int _cursorIndexOfTotalAtDisposal = CursorUtil.getColumnIndexOrThrow(_cursor, "total_at_disposal");
                    final int _cursorIndexOfReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "read_only");
                    final int _cursorIndexOfFinalizedAccountReleaseSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_account_release_schedule");
                    final int _cursorIndexOfBakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "baker_id");
                    final int _cursorIndexOfAccountDelegation = CursorUtil.getColumnIndexOrThrow(_cursor, "account_delegation");
                    final int _cursorIndexOfAccountBaker = CursorUtil.getColumnIndexOrThrow(_cursor, "account_baker");
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "accountIndex");
                    final int _cursorIndexOfCredNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cred_number");
                    final Account _result;
                    // The query has no ORDER BY, so when several rows share an address, SQLite
                    // decides which one comes first.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpIdentityID;
                        _tmpIdentityID = _cursor.getInt(_cursorIndexOfIdentityID);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpSubmissionId;
                        if (_cursor.isNull(_cursorIndexOfSubmissionId)) {
                            _tmpSubmissionId = null;
                        } else {
                            _tmpSubmissionId = _cursor.getString(_cursorIndexOfSubmissionId);
                        }
                        final TransactionStatus _tmpTransactionStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfTransactionStatus);
                        _tmpTransactionStatus = __globalTypeConverters.toTransactionStatus(_tmp);
                        final String _tmpEncryptedAccountData;
                        if (_cursor.isNull(_cursorIndexOfEncryptedAccountData)) {
                            _tmpEncryptedAccountData = null;
                        } else {
                            _tmpEncryptedAccountData = _cursor.getString(_cursorIndexOfEncryptedAccountData);
                        }
                        final List<IdentityAttribute> _tmpRevealedAttributes;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfRevealedAttributes)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfRevealedAttributes);
                        }
                        _tmpRevealedAttributes = __accountTypeConverters.toIdentityAttributeList(_tmp_1);
                        final CredentialWrapper _tmpCredential;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCredential)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCredential);
                        }
                        _tmpCredential = __accountTypeConverters.toCredentialWrapper(_tmp_2);
                        final long _tmpFinalizedBalance;
                        _tmpFinalizedBalance = _cursor.getLong(_cursorIndexOfFinalizedBalance);
                        final long _tmpCurrentBalance;
                        _tmpCurrentBalance = _cursor.getLong(_cursorIndexOfCurrentBalance);
                        final long _tmpTotalBalance;
                        _tmpTotalBalance = _cursor.getLong(_cursorIndexOfTotalBalance);
                        final long _tmpTotalUnshieldedBalance;
                        _tmpTotalUnshieldedBalance = _cursor.getLong(_cursorIndexOfTotalUnshieldedBalance);
                        final long _tmpTotalShieldedBalance;
                        _tmpTotalShieldedBalance = _cursor.getLong(_cursorIndexOfTotalShieldedBalance);
                        final AccountEncryptedAmount _tmpFinalizedEncryptedBalance;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfFinalizedEncryptedBalance)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfFinalizedEncryptedBalance);
                        }
                        _tmpFinalizedEncryptedBalance = __accountTypeConverters.toAccountEncryptedAmount(_tmp_3);
                        final AccountEncryptedAmount _tmpCurrentEncryptedBalance;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCurrentEncryptedBalance)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfCurrentEncryptedBalance);
                        }
                        _tmpCurrentEncryptedBalance = __accountTypeConverters.toAccountEncryptedAmount(_tmp_4);
                        final ShieldedAccountEncryptionStatus _tmpCurrentBalanceStatus;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentBalanceStatus);
                        _tmpCurrentBalanceStatus = __globalTypeConverters.toShieldedAccountEncryptionStatus(_tmp_5);
                        final long _tmpTotalStaked;
                        _tmpTotalStaked = _cursor.getLong(_cursorIndexOfTotalStaked);
                        final long _tmpTotalAtDisposal;
                        _tmpTotalAtDisposal = _cursor.getLong(_cursorIndexOfTotalAtDisposal);
                        final boolean _tmpReadOnly;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfReadOnly);
                        _tmpReadOnly = _tmp_6 != 0;
                        final AccountReleaseSchedule _tmpFinalizedAccountReleaseSchedule;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfFinalizedAccountReleaseSchedule)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfFinalizedAccountReleaseSchedule);
                        }
                        _tmpFinalizedAccountReleaseSchedule = __accountTypeConverters.toAccountReleaseSchedule(_tmp_7);
                        final Long _tmpBakerId;
                        if (_cursor.isNull(_cursorIndexOfBakerId)) {
                            _tmpBakerId = null;
                        } else {
                            _tmpBakerId = _cursor.getLong(_cursorIndexOfBakerId);
                        }
                        final AccountDelegation _tmpAccountDelegation;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfAccountDelegation)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfAccountDelegation);
                        }
                        _tmpAccountDelegation = __accountTypeConverters.toAccountDelegation(_tmp_8);
                        final AccountBaker _tmpAccountBaker;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfAccountBaker)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfAccountBaker);
                        }
                        _tmpAccountBaker = __accountTypeConverters.toAccountBaker(_tmp_9);
                        final Integer _tmpIndex;
                        if (_cursor.isNull(_cursorIndexOfIndex)) {
                            _tmpIndex = null;
                        } else {
                            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        }
                        final int _tmpCredNumber;
                        _tmpCredNumber = _cursor.getInt(_cursorIndexOfCredNumber);
                        _result = new Account(_tmpId, _tmpIdentityID, _tmpName, _tmpAddress,
                                _tmpSubmissionId, _tmpTransactionStatus, _tmpEncryptedAccountData,
                                _tmpRevealedAttributes, _tmpCredential, _tmpFinalizedBalance,
                                _tmpCurrentBalance, _tmpTotalBalance, _tmpTotalUnshieldedBalance,
                                _tmpTotalShieldedBalance, _tmpFinalizedEncryptedBalance,
                                _tmpCurrentEncryptedBalance, _tmpCurrentBalanceStatus,
                                _tmpTotalStaked, _tmpTotalAtDisposal, _tmpReadOnly,
                                _tmpFinalizedAccountReleaseSchedule, _tmpBakerId,
                                _tmpAccountDelegation, _tmpAccountBaker, _tmpIndex, _tmpCredNumber);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Lists one identity's accounts in ascending id order. An identity with no accounts gives an
     * empty list.
     */
    @Override
    public Object getAccountsByIdentityId(final int identityId,
                                          final Continuation<? super List<Account>> continuation) {
        final String _sql = "SELECT * FROM account_table WHERE identity_id = ? ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound as a long from the int parameter, matching how the adapters write identity_id.
        _statement.bindLong(_argIndex, identityId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Account>>() {
            @Override
            public List<Account> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIdentityID = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfSubmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
                    final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_status");
                    final int _cursorIndexOfEncryptedAccountData = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_account_data");
                    final int _cursorIndexOfRevealedAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "revealed_attributes");
                    final int _cursorIndexOfCredential = CursorUtil.getColumnIndexOrThrow(_cursor, "credential");
                    final int _cursorIndexOfFinalizedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_balance");
                    final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance");
                    final int _cursorIndexOfTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_balance");
                    final int _cursorIndexOfTotalUnshieldedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_unshielded_balance");
                    final int _cursorIndexOfTotalShieldedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_shielded_balance");
                    final int _cursorIndexOfFinalizedEncryptedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_encrypted_balance");
                    final int _cursorIndexOfCurrentEncryptedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "current_encrypted_balance");
                    final int _cursorIndexOfCurrentBalanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance_status");
                    final int _cursorIndexOfTotalStaked = CursorUtil.getColumnIndexOrThrow(_cursor, "total_staked");
                    final int _cursorIndexOfTotalAtDisposal = CursorUtil.getColumnIndexOrThrow(_cursor, "total_at_disposal");
                    final int _cursorIndexOfReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "read_only");
                    final int _cursorIndexOfFinalizedAccountReleaseSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_account_release_schedule");
                    final int _cursorIndexOfBakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "baker_id");
                    final int _cursorIndexOfAccountDelegation = CursorUtil.getColumnIndexOrThrow(_cursor, "account_delegation");
                    final int _cursorIndexOfAccountBaker = CursorUtil.getColumnIndexOrThrow(_cursor, "account_baker");
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "accountIndex");
                    final int _cursorIndexOfCredNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cred_number");
                    final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
                    // Each row becomes one Account, decoded with the same steps as getAllAccounts.
                    // A change to any column's encoding must be repeated in every reader of
                    // account rows in this class.
                    while (_cursor.moveToNext()) {
                        final Account _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpIdentityID;
                        _tmpIdentityID = _cursor.getInt(_cursorIndexOfIdentityID);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpSubmissionId;
                        if (_cursor.isNull(_cursorIndexOfSubmissionId)) {
                            _tmpSubmissionId = null;
                        } else {
                            _tmpSubmissionId = _cursor.getString(_cursorIndexOfSubmissionId);
                        }
                        final TransactionStatus _tmpTransactionStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfTransactionStatus);
                        _tmpTransactionStatus = __globalTypeConverters.toTransactionStatus(_tmp);
                        final String _tmpEncryptedAccountData;
                        if (_cursor.isNull(_cursorIndexOfEncryptedAccountData)) {
                            _tmpEncryptedAccountData = null;
                        } else {
                            _tmpEncryptedAccountData = _cursor.getString(_cursorIndexOfEncryptedAccountData);
                        }
                        final List<IdentityAttribute> _tmpRevealedAttributes;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfRevealedAttributes)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfRevealedAttributes);
                        }
                        _tmpRevealedAttributes = __accountTypeConverters.toIdentityAttributeList(_tmp_1);
                        final CredentialWrapper _tmpCredential;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCredential)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCredential);
                        }
                        _tmpCredential = __accountTypeConverters.toCredentialWrapper(_tmp_2);
                        final long _tmpFinalizedBalance;
                        _tmpFinalizedBalance = _cursor.getLong(_cursorIndexOfFinalizedBalance);
                        final long _tmpCurrentBalance;
                        _tmpCurrentBalance = _cursor.getLong(_cursorIndexOfCurrentBalance);
                        final long _tmpTotalBalance;
                        _tmpTotalBalance = _cursor.getLong(_cursorIndexOfTotalBalance);
                        final long _tmpTotalUnshieldedBalance;
                        _tmpTotalUnshieldedBalance = _cursor.getLong(_cursorIndexOfTotalUnshieldedBalance);
                        final long _tmpTotalShieldedBalance;
                        _tmpTotalShieldedBalance = _cursor.getLong(_cursorIndexOfTotalShieldedBalance);
                        final AccountEncryptedAmount _tmpFinalizedEncryptedBalance;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfFinalizedEncryptedBalance)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfFinalizedEncryptedBalance);
                        }
                        _tmpFinalizedEncryptedBalance = __accountTypeConverters.toAccountEncryptedAmount(_tmp_3);
                        final AccountEncryptedAmount _tmpCurrentEncryptedBalance;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCurrentEncryptedBalance)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfCurrentEncryptedBalance);
                        }
                        _tmpCurrentEncryptedBalance = __accountTypeConverters.toAccountEncryptedAmount(_tmp_4);
                        final ShieldedAccountEncryptionStatus _tmpCurrentBalanceStatus;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentBalanceStatus);
                        _tmpCurrentBalanceStatus = __globalTypeConverters.toShieldedAccountEncryptionStatus(_tmp_5);
                        final long _tmpTotalStaked;
                        _tmpTotalStaked = _cursor.getLong(_cursorIndexOfTotalStaked);
                        final long _tmpTotalAtDisposal;
                        _tmpTotalAtDisposal = _cursor.getLong(_cursorIndexOfTotalAtDisposal);
                        final boolean _tmpReadOnly;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfReadOnly);
                        _tmpReadOnly = _tmp_6 != 0;
                        final AccountReleaseSchedule _tmpFinalizedAccountReleaseSchedule;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfFinalizedAccountReleaseSchedule)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfFinalizedAccountReleaseSchedule);
                        }
                        _tmpFinalizedAccountReleaseSchedule = __accountTypeConverters.toAccountReleaseSchedule(_tmp_7);
                        final Long _tmpBakerId;
                        if (_cursor.isNull(_cursorIndexOfBakerId)) {
                            _tmpBakerId = null;
                        } else {
                            _tmpBakerId = _cursor.getLong(_cursorIndexOfBakerId);
                        }
                        final AccountDelegation _tmpAccountDelegation;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfAccountDelegation)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfAccountDelegation);
                        }
                        _tmpAccountDelegation = __accountTypeConverters.toAccountDelegation(_tmp_8);
                        final AccountBaker _tmpAccountBaker;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfAccountBaker)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfAccountBaker);
                        }
                        _tmpAccountBaker = __accountTypeConverters.toAccountBaker(_tmp_9);
                        final Integer _tmpIndex;
                        if (_cursor.isNull(_cursorIndexOfIndex)) {
                            _tmpIndex = null;
                        } else {
                            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        }
                        final int _tmpCredNumber;
                        _tmpCredNumber = _cursor.getInt(_cursorIndexOfCredNumber);
                        _item = new Account(_tmpId, _tmpIdentityID, _tmpName, _tmpAddress,
                                _tmpSubmissionId, _tmpTransactionStatus, _tmpEncryptedAccountData,
                                _tmpRevealedAttributes, _tmpCredential, _tmpFinalizedBalance,
                                _tmpCurrentBalance, _tmpTotalBalance, _tmpTotalUnshieldedBalance,
                                _tmpTotalShieldedBalance, _tmpFinalizedEncryptedBalance,
                                _tmpCurrentEncryptedBalance, _tmpCurrentBalanceStatus,
                                _tmpTotalStaked, _tmpTotalAtDisposal, _tmpReadOnly,
                                _tmpFinalizedAccountReleaseSchedule, _tmpBakerId,
                                _tmpAccountDelegation, _tmpAccountBaker, _tmpIndex, _tmpCredNumber);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Counts the accounts whose stored transaction status differs from the given integer code.
     */
    @Override
    public Object countAccountsNotInStatus(final int status,
                                           final Continuation<? super Integer> continuation) {
        // The parameter is compared with the integer written by fromTransactionStatus. For stored
        // codes 1, 2, 2 and 3 with status 2, the count is 2. A row with a NULL status would not be
        // counted, because NULL != 2 is not true in SQL.
        final String _sql = "SELECT count(*) FROM account_table WHERE transaction_status != ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, status);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final Integer _result;
                    // count(*) always returns one row, so the result is the count itself: 0 when
                    // every account has the given status or the table is empty.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
