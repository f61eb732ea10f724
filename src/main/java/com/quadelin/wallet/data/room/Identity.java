/*
 * Holds one stored identity: its name, its status and detail strings, its provider, and the
 * identity object whose attributes IdentityDetailsActivity lists. Only the name can change.
 * IdentityDetailsViewModel sets a trimmed new name through setName and writes the same object back
 * through IdentityDao.update.
 */
package com.quadelin.wallet.data.room;

import com.quadelin.wallet.data.model.IdentityObject;
import com.quadelin.wallet.data.model.IdentityProvider;

/**
 * A row of identity_table.
 */
public final class Identity {
    private final int id;
    /**
     * Not final, so a rename changes the object in place. The same instance held in
     * identityLiveData then carries the new name.
     */
    private String name;
    private final String status;
    private final String detail;
    private final String codeUri;
    private final IdentityProvider identityProvider;
    /**
     * May be null. IdentityDetailsActivity then shows an empty attribute list.
     */
    private final IdentityObject identityObject;
    private final int identityProviderId;
    private final int identityIndex;

    public Identity(int id, String name, String status, String detail, String codeUri, IdentityProvider identityProvider, IdentityObject identityObject, int identityProviderId, int identityIndex) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.detail = detail;
        this.codeUri = codeUri;
        this.identityProvider = identityProvider;
        this.identityObject = identityObject;
        this.identityProviderId = identityProviderId;
        this.identityIndex = identityIndex;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public String getDetail() {
        return detail;
    }

    public String getCodeUri() {
        return codeUri;
    }

    public IdentityProvider getIdentityProvider() {
        return identityProvider;
    }

    public IdentityObject getIdentityObject() {
        return identityObject;
    }

    public int getIdentityProviderId() {
        return identityProviderId;
    }

    public int getIdentityIndex() {
        return identityIndex;
    }
}
