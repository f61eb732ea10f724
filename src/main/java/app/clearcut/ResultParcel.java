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
public final class ResultParcel implements Parcelable {
    public static final Creator<ResultParcel> CREATOR = new Creator<ResultParcel>() {
        @Override
        public ResultParcel createFromParcel(Parcel source) {
            // Reads nothing from source, because writeToParcel writes nothing, so the parcel's
            // position is left where it was.
            return new ResultParcel();
        }

        @Override
        public ResultParcel[] newArray(int size) {
            return new ResultParcel[size];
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
