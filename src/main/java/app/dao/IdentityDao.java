/*
 * Declares the data access contract for identities in Kotlin continuation-passing form: each
 * suspending method takes a trailing Continuation and returns either its result or the coroutine
 * suspension marker. observeAll is the only method that returns a LiveData and takes no
 * continuation. Identities are looked up by id, by provider id, or by a provider id plus identity
 * index pair. Counts and lists cover done, pending and not-done identities.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.quadelin.wallet.data.room.Identity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface IdentityDao {
    String DEFAULT_NAME = "default";

    LiveData<List<Identity>> observeAll();

    // All suspending functions are declared as regular functions with a continuation parameter
    Object getPendingIdentities(Continuation<? super List<Identity>> continuation);

    Object getCount(Continuation<? super Integer> continuation);

    Object findById(int id, Continuation<? super Identity> continuation);

    Object getIdentities(Continuation<? super List<Identity>> continuation);

    Object getIdentitiesByProviderId(int providerId, Continuation<? super List<Identity>> continuation);

    Object getDefaultNamedIdentities(Continuation<? super List<Identity>> continuation);

    Object findByPair(int providerId, int identityIndex, Continuation<? super Identity> continuation);

    Object countDoneOrPendingIdentities(Continuation<? super Integer> continuation);

    Object insertAllReturningIds(Identity[] entities, Continuation<? super List<Long>> continuation);

    Object getDoneIdentities(Continuation<? super List<Identity>> continuation);

    Object countNotDoneIdentities(Continuation<? super Integer> continuation);

    /**
     * Companion points to a singleton whose own DEFAULT_NAME holds the same "default" value as the
     * interface constant, so callers can reach it either way.
     */
    IdentityDao.IdentityDaoCompanion Companion = IdentityDao.IdentityDaoCompanion.$$INSTANCE;

    Object update(final Identity[] identity, final Continuation<? super Unit> continuation);

    Object delete(final Identity identity, final Continuation<? super Unit> continuation);

    Object deleteAll(final Continuation<? super Unit> continuation);

    final class IdentityDaoCompanion {

        public static final IdentityDao.IdentityDaoCompanion $$INSTANCE = new IdentityDao.IdentityDaoCompanion();

        public static final String DEFAULT_NAME = "default";

    }

}
