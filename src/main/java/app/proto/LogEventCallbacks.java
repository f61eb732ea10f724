/*
 * Keeps the result holder that receives the status of a logged event. It is built on the clearcut
 * logger callback stub and callbacks interface.
 */
package app.proto;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * Hands the status of a logged event to its result holder.
 */
public class LogEventCallbacks extends ClearcutLoggerCallbackStub implements ClearcutLoggerCallbacks {
    /**
     * Fixed at construction, so every callback on this object reports to the same holder.
     */
    public final BaseImplementation.ResultHolder<Status> resultHolder;

    public LogEventCallbacks(BaseImplementation.ResultHolder<Status> resultHolder) {
        this.resultHolder = resultHolder;
    }
}
