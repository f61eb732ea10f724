/*
 * Drives LogEventCallbacks through raw onTransact calls with hand-built parcels, as a binder call
 * would arrive, and records every status that the callbacks pass on to their result holder.
 */
package app.proto;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClearcutLoggerCallbackStubTest {
    /**
     * Every parcel must start with this interface token; any other token is refused.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.clearcut.internal.IClearcutLoggerCallbacks";

    private final List<Status> results = new ArrayList<>();

    private final LogEventCallbacks callbacks = new LogEventCallbacks(new BaseImplementation.ResultHolder<Status>() {
        @Override
        public void setFailedResult(Status status) {
        }

        @Override
        public void setResult(Status status) {
            // Only results passed to setResult are collected; setFailedResult ignores its status.
            results.add(status);
        }
    });

    /**
     * Lays out a call that carries a status: the token, the int 1 marking the status as present,
     * the status itself, then a trailing long. The parcel is rewound so reading starts at the
     * beginning.
     */
    private static Parcel call(Status status, long extra) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(DESCRIPTOR);
        parcel.writeInt(1);
        status.writeToParcel(parcel, 0);
        parcel.writeLong(extra);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void codeOneHandsTheStatusToTheResultHolder() throws Exception {
        assertTrue(callbacks.onTransact(1, call(new Status(7), 0), null, 0));
        // assertSame works on this small int because autoboxing reuses cached Integer objects for
        // small values.
        assertSame(1, results.size());
        assertTrue(results.get(0).getStatusCode() == 7);
        for (int code = 2; code <= 5; code++) {
            int transaction = code;
            // Codes 2 to 5 are recognized but not supported.
            assertThrows(UnsupportedOperationException.class, () -> callbacks.onTransact(transaction, call(Status.RESULT_SUCCESS, 1), null, 0));
        }
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeInt(1);
        DataHolder.empty(3).writeToParcel(data, 0);
        data.setDataPosition(0);
        // Code 7 carries a DataHolder rather than a status.
        assertThrows(UnsupportedOperationException.class, () -> callbacks.onTransact(7, data, null, 0));
        // The argument is read in full before the exception, leaving nothing unread.
        assertTrue(data.dataAvail() == 0);
        Parcel unknown = Parcel.obtain();
        unknown.writeInterfaceToken(DESCRIPTOR);
        unknown.setDataPosition(0);
        // An unknown code returns false instead of throwing, as the binder contract expects.
        assertFalse(callbacks.onTransact(42, unknown, null, 0));
        Parcel foreign = Parcel.obtain();
        foreign.writeInterfaceToken("other");
        foreign.setDataPosition(0);
        // A foreign token is refused even for the supported code 1.
        assertThrows(SecurityException.class, () -> callbacks.onTransact(1, foreign, null, 0));
    }
}
