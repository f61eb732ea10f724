/*
 * Receives binder callback transactions for the descriptor registered in the constructor and
 * dispatches them by code. Code 1 reads a Status and hands it to the result holder of the
 * LogEventCallbacks this object is cast to. Codes 2 through 9 read their arguments from the parcel
 * and then throw UnsupportedOperationException, and unknown codes return false.
 */
package app.proto;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public class ClearcutLoggerCallbackStub extends Binder implements IInterface {
  @Override
  public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
    boolean handled = false;
    // Codes above the user transaction range are handled by Binder itself.
    if (code > IBinder.LAST_CALL_TRANSACTION) {
      // If Binder's own handling returns false, control still reaches the switch, whose default
      // returns false for these codes.
      handled = super.onTransact(code, parcel, reply, flags);
    } else {
      // Throws SecurityException when the caller's interface token does not match this binder's
      // descriptor.
      parcel.enforceInterface(getInterfaceDescriptor());
    }
    if (handled) {
      return true;
    }
    // Throws ClassCastException unless the instance is also a ClearcutLoggerCallbacks.
    ClearcutLoggerCallbacks callbacks = (ClearcutLoggerCallbacks) this;
    switch (code) {
      case 1:
        Status resultStatus = ParcelHelper.readParcelable(parcel, Status.CREATOR);
        ((LogEventCallbacks) callbacks).resultHolder.setResult(resultStatus);
        return true;
      case 2:
        Status status = ParcelHelper.readParcelable(parcel, Status.CREATOR);
        throw new UnsupportedOperationException();
      case 3:
        Status status2 = ParcelHelper.readParcelable(parcel, Status.CREATOR);
        // The long is read and then discarded.
        parcel.readLong();
        throw new UnsupportedOperationException();
      case 4:
        Status status3 = ParcelHelper.readParcelable(parcel, Status.CREATOR);
        throw new UnsupportedOperationException();
      case 5:
        Status status4 = ParcelHelper.readParcelable(parcel, Status.CREATOR);
        parcel.readLong();
        throw new UnsupportedOperationException();
      case 6:
        Status status5 = ParcelHelper.readParcelable(parcel, Status.CREATOR);
        app.clearcut.EventParcel[] eventParcels = parcel.createTypedArray(app.clearcut.EventParcel.CREATOR);
        throw new UnsupportedOperationException();
      case 7:
        DataHolder dataHolder = ParcelHelper.readParcelable(parcel, DataHolder.CREATOR);
        throw new UnsupportedOperationException();
      case 8:
        Status status6 = ParcelHelper.readParcelable(parcel, Status.CREATOR);
        app.clearcut.ResultParcel resultParcel = ParcelHelper.readParcelable(parcel, app.clearcut.ResultParcel.CREATOR);
        throw new UnsupportedOperationException();
      case 9:
        Status status7 = ParcelHelper.readParcelable(parcel, Status.CREATOR);
        app.clearcut.ResultParcel resultParcel2 = ParcelHelper.readParcelable(parcel, app.clearcut.ResultParcel.CREATOR);
        throw new UnsupportedOperationException();
      default:
        return false;
    }
  }

  public ClearcutLoggerCallbackStub() {
    // Registers this object under the descriptor, so queryLocalInterface in the same process
    // returns it and the descriptor check in onTransact matches.
    attachInterface(this, "com.google.android.gms.clearcut.internal.IClearcutLoggerCallbacks");
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }
}
