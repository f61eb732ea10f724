/*
 * A parcel helper that reads an object written with a leading presence marker.
 */
package app.proto;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    /**
     * As Parcel.readTypedObject: a 0 marker reads null, anything else the object.
     */
    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // The marker int is consumed in both cases. After a 0, the parcel is left at the next
        // value.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
