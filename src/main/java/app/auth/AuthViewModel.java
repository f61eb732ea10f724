package app.auth;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.quadelin.wallet.App;

import data.Repository;
import event.Event;

public final class AuthViewModel extends androidx.lifecycle.AndroidViewModel {

    public final MutableLiveData<Event<Boolean>> resultLiveData = new MutableLiveData<>();

    /**
     * Read once from the App singleton at construction, so App.instance must already be set.
     */
    public final Repository repository = App.instance.getCore().repository;

    public AuthViewModel(Application application) {
        super(application);
    }

    /**
     * Checks the repeated password against the one the previous step took. On a match it is
     * stored and the result is true; otherwise (an empty entry too) false.
     */
    public final void checkPasswordRepeat(String entered, String expected) {
        boolean matches = entered != null && !entered.isEmpty() && entered.equals(expected);
        if (matches) {
            repository.savePassword(entered);
        }
        resultLiveData.setValue(new Event<>(matches));
    }
}
