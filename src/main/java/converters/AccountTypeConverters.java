/*
 * Turns account field objects into Gson JSON text and back, with one method per field type, all
 * sharing one Gson instance.
 */
package converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadelin.wallet.data.model.AccountBaker;
import com.quadelin.wallet.data.model.AccountDelegation;
import com.quadelin.wallet.data.model.AccountEncryptedAmount;
import com.quadelin.wallet.data.model.AccountReleaseSchedule;
import com.quadelin.wallet.data.model.CredentialWrapper;
import com.quadelin.wallet.data.model.IdentityAttribute;

import java.util.List;

/**
 * Account columns as Gson JSON. A from... method writes null as the text "null", which the
 * to... methods read back as null.
 */
public final class AccountTypeConverters {
    /**
     * Reused by every call instead of building a new Gson for each conversion.
     */
    private final Gson gson = new Gson();

    public String fromIdentityAttributeList(List<IdentityAttribute> attributes) {
        return gson.toJson(attributes);
    }

    public List<IdentityAttribute> toIdentityAttributeList(String json) {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds
        // IdentityAttribute objects. With a plain List.class, each element would come back as a
        // LinkedTreeMap.
        return gson.fromJson(json, new TypeToken<List<IdentityAttribute>>() {}.getType());
    }

    public String fromAccountEncryptedAmount(AccountEncryptedAmount amount) {
        return gson.toJson(amount);
    }

    public AccountEncryptedAmount toAccountEncryptedAmount(String json) {
        // A null input gives null. Malformed JSON makes Gson throw JsonSyntaxException rather than
        // return null.
        return gson.fromJson(json, AccountEncryptedAmount.class);
    }

    public CredentialWrapper toCredentialWrapper(String json) {
        // Gson matches JSON keys to CredentialWrapper's fields by name. Keys with no matching
        // field are ignored, and fields with no key keep their defaults.
        return gson.fromJson(json, CredentialWrapper.class);
    }

    public AccountReleaseSchedule toAccountReleaseSchedule(String json) {
        return gson.fromJson(json, AccountReleaseSchedule.class);
    }

    public AccountDelegation toAccountDelegation(String json) {
        return gson.fromJson(json, AccountDelegation.class);
    }

    public AccountBaker toAccountBaker(String json) {
        return gson.fromJson(json, AccountBaker.class);
    }
}
