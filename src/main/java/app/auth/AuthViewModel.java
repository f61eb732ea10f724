package app.auth;

import android.app.Application;

import androidx.lifecycle.s_2;

import com.quadelin.wallet.App;

import data.Repository;
import event.Event;

public final class AuthViewModel extends androidx.lifecycle.a_2 {

    public final s_2<Event<Boolean>> resultLiveData = new s_2<>();

    /**
     * Read once from the App singleton at construction, so App.instance must already be set.
     */
    public final Repository repository = App.instance.getCore().repository;

    public AuthViewModel(Application application) {
        super(application);
    }
}
