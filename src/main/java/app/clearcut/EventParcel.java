/*
 * A Parcelable that carries no state. writeToParcel writes nothing and createFromParcel reads
 * nothing, so every instance comes back from a parcel as a new, empty one.
 */
package app.clearcut;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcel of the clearcut logger callbacks, with no fields of its own.
 */
public final class EventParcel implements Parcelable {
    public static final Creator<EventParcel> CREATOR = new Creator<EventParcel>() {
        @Override
        public EventParcel createFromParcel(Parcel source) {
            // Reads nothing from source, because writeToParcel writes nothing, so the parcel's
            // position is left where it was.
            return new EventParcel();
        }

        @Override
        public EventParcel[] newArray(int size) {
            return new EventParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
