/*
 * Gives tests a blocking bridge to the app's coroutine and main-thread work. call runs a
 * suspending DAO method to completion on the test thread. until repeatedly drains the Robolectric
 * main looper until a condition holds. value builds on until to catch the first matching LiveData
 * emission.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.function.Predicate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Waits for the app's suspending calls and for work posted to the main thread.
 */
public final class Await {
    private Await() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T call(Function<Continuation<? super T>, Object> suspendingCall) {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> suspendingCall.apply((Continuation<? super T>) continuation));
        } catch (InterruptedException e) {
            // Turns the checked interrupt into a test failure.
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the main thread run until the condition holds, for two seconds at most.
     */
    public static void until(java.util.function.BooleanSupplier condition) {
        // 200 rounds of 10 ms give about two seconds. A timeout does not throw, so callers must
        // assert afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last drain runs work queued by the final check, and is the only drain when the
        // condition already held.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The first value of the live data that passes the test, observed on the main thread.
     */
    public static <T> T value(LiveData<T> liveData, Predicate<T> test) {
        AtomicReference<T> seen = new AtomicReference<>();
        Observer<T> observer = value -> {
            // Null values and values that fail the test are skipped, so only a real match ends the
            // wait.
            if (value != null && test.test(value)) {
                seen.set(value);
            }
        };
        liveData.observeForever(observer);
        until(() -> seen.get() != null);
        // Removing the observer stops later emissions from overwriting the result.
        liveData.removeObserver(observer);
        // Null if nothing matched within about two seconds.
        return seen.get();
    }
}
