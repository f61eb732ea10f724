/*
 * Holds the app-wide objects (Gson, repository, code validator and Room database), one of each,
 * built together in the constructor.
 */
package com.quadelin.wallet;

import android.content.Context;

import androidx.room.Room;

import com.google.gson.Gson;
import com.quadelin.wallet.data.room.WalletDatabase;

import data.Repository;

import util.CodeValidator;

/**
 * What the app's parts share: one of each, handed out by App.getCore().
 */
public final class AppCore {
    public final Gson gson = new Gson();

    public final Repository repository;

    public final CodeValidator codeValidator = new CodeValidator();

    public final WalletDatabase walletDatabase;

    public AppCore(Context context) {
        repository = new Repository(context);
        // Building the Room database does not open it. The file is opened on the first query.
        walletDatabase = Room.databaseBuilder(context, WalletDatabase.class, WalletDatabase.NAME).build();
    }
}
