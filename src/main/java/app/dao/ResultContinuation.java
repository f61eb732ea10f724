/*
 * Bridges Kotlin suspending calls into Java callbacks. call passes a fresh continuation to the
 * suspending function. If the function finishes at once, its value is delivered straight away;
 * otherwise the coroutine machinery later calls resumeWith. That happens on whatever thread
 * completes the work, because the empty context adds no dispatcher. A failure is rethrown on that
 * thread instead of reaching onResult.
 */
package app.dao;

import java.util.function.Consumer;
import java.util.function.Function;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Runs one of the DAOs' suspending calls from Java and hands its result to a callback, on the
 * thread that finishes the call.
 */
public final class ResultContinuation<T> implements Continuation<T> {
    private final Consumer<T> onResult;

    private ResultContinuation(Consumer<T> onResult) {
        this.onResult = onResult;
    }

    public static <T> void call(Function<Continuation<? super T>, Object> suspendingCall, Consumer<T> onResult) {
        ResultContinuation<T> continuation = new ResultContinuation<>(onResult);
        Object result = suspendingCall.apply(continuation);
        // Any return other than the suspension marker is the finished value. Passing it to
        // resumeWith here gives one delivery path, whether or not the call suspended.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            continuation.resumeWith(result);
        }
    }

    @Override
    public CoroutineContext getContext() {
        // With no dispatcher in the context, resumption is not moved to another thread, so
        // onResult runs on the completing thread.
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void resumeWith(Object result) {
        // A failed Result throws its exception here, so onResult sees only successful values. A
        // plain value passes through unchanged.
        ResultKt.throwOnFailure(result);
        onResult.accept((T) result);
    }
}
