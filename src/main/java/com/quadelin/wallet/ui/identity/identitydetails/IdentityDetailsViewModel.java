/*
 * Keeps the shown identity in identityLiveData. loadIdentity posts whatever IdentityDao.findById
 * yields. changeIdentityName updates that same object and posts it again once IdentityDao.update
 * has answered. Both go through ResultContinuation.call, which hands each DAO result to the given
 * callback.
 */
package com.quadelin.wallet.ui.identity.identitydetails;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.dao.IdentityDao;
import app.dao.ResultContinuation;

import com.quadelin.wallet.App;
import com.quadelin.wallet.data.room.Identity;

/**
 * Loads one identity from the wallet database and renames it.
 */
public final class IdentityDetailsViewModel extends AndroidViewModel {
    public final MutableLiveData<Identity> identityLiveData = new MutableLiveData<>();

    private final IdentityDao identityDao = App.instance.getCore().walletDatabase.getIdentityDao();

    public IdentityDetailsViewModel(Application application) {
        super(application);
    }

    public void loadIdentity(int id) {
        // Uses postValue rather than setValue, so the result may be delivered from a thread other
        // than the main one.
        ResultContinuation.<Identity>call(continuation -> identityDao.findById(id, continuation), identityLiveData::postValue);
    }

    public Identity getIdentity() {
        return identityLiveData.getValue();
    }

    /**
     * Stores the new name; a blank one keeps the old name.
     */
    public void changeIdentityName(String name) {
        Identity identity = getIdentity();
        // Before loadIdentity has posted, getIdentity returns null and the rename is dropped.
        if (identity == null || name == null || name.trim().isEmpty()) {
            return;
        }
        // Surrounding spaces are stripped, so "  Savings  " is stored as "Savings". The object
        // already held in identityLiveData changes here, and observers hear of it when it is
        // posted after the update.
        identity.setName(name.trim());
        ResultContinuation.call(continuation -> identityDao.update(new Identity[]{identity}, continuation), unit -> identityLiveData.postValue(identity));
    }
}
