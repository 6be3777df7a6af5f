/*
 * Adds automatic re-sending to Retrofit calls whose service method carries @Retry. get reads the
 * annotation's max and wraps the next adapter in the chain. That wrapper hands the next adapter a
 * RetryingCall when max is above zero. Enqueuing a RetryingCall installs a RetryCallback, which
 * re-enqueues clones of the original call after a transport failure or a non-2xx response until
 * its shared counter passes max, then reports to the caller's callback. Synchronous execute is not
 * retried.
 */
package com.prisalor.maestrosmusic.redesign.data;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.redesign.util.NetworkUtil;
import com.prisalor.maestrosmusic.redesign.util.NoConnectivityException;
import com.prisalor.maestrosmusic.util.AppDataLog;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetryCallAdapterFactory extends CallAdapter.Factory {

    private static final String TAG = "RetryCallAdapterFactory";

    public static RetryCallAdapterFactory create() {
        return new RetryCallAdapterFactory();
    }

    /**
     * Returns the first Retry among the method's annotations, or null when there is none, which
     * get treats as zero retries.
     */
    private Retry getRetry(@NonNull Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof Retry) {
                return (Retry) annotation;
            }
        }
        return null;
    }

    static final class RetryCallback<T> implements Callback<T> {

        private final Call<T> call;
        private final Callback<T> callback;
        /**
         * Shared by failures and unsuccessful responses, so both draw on one budget of maxRetries
         * re-sends.
         */
        private final AtomicInteger retryCount = new AtomicInteger(0);
        private final int maxRetries;
        /**
         * The latest attempt, either the original call or its newest clone; volatile so that
         * cancel from another thread sees the newest clone.
         */
        private volatile Call<T> current;

        public RetryCallback(Call<T> call,
                             Callback<T> callback,
                             int maxRetries) {
            this.call = call;
            this.callback = callback;
            this.maxRetries = maxRetries;
            this.current = call;
        }

        void cancel() {
            current.cancel();
        }

        private void retryCall() {
            Log.w(TAG, retryCount.get() + "/" + maxRetries + "  Retrying...");
            // A Retrofit call can be enqueued only once, so each retry sends a fresh clone of the
            // original request.
            Call<T> next = call.clone();
            current = next;
            // If the original was cancelled meanwhile, the clone is cancelled before enqueue, so
            // it ends in onFailure, which forwards the cancellation.
            if (this.call.isCanceled()) next.cancel();
            next.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
            // A cancellation is reported at once with the raw error and is not retried.
            if (this.call.isCanceled()) {
                callback.onFailure(call, t);
                return;
            }
            Log.d(TAG, "Call failed with message:  " + t.getMessage(), t);
            // With max 3, failures one to three each trigger a retry. The fourth raises the count
            // to 4, which is past 3, so four attempts are made in all.
            if (retryCount.incrementAndGet() <= maxRetries) {
                retryCall();
            } else {
                if (maxRetries > 0) {
                    AppDataLog.INSTANCE.TLog(TAG, "No retries left sending timeout up.", AppDataLog.INSTANCE.getNLOG_d());
                    Log.d(TAG, "No retries left sending timeout up.");
                    // The last error is replaced by NoConnectivityException when the device is
                    // offline, or otherwise by a TimeoutException that names the retry count.
                    boolean isNetworkConnected = NetworkUtil.Companion.isNetworkConnected();
                    if (!isNetworkConnected) callback.onFailure(call, new NoConnectivityException());
                    else callback.onFailure(call,  new TimeoutException(
                            String.format("No retries left after %s attempts.", this.maxRetries)));
                } else {
                    callback.onFailure(call, t);
                }
            }
        }

        @Override
        public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {

            if (!response.isSuccessful()) {
                // An HTTP error code counts as a failed attempt. Once the budget is used up, the
                // last unsuccessful response goes to onResponse, not onFailure.
                if (retryCount.incrementAndGet() <= maxRetries) {
                    AppDataLog.INSTANCE.TLog(TAG, "Call with no success result code: {} " + response.code(), AppDataLog.INSTANCE.getNLOG_d());
                    retryCall();
                    return;
                }
            }
            // The call passed on is the attempt that produced the response, possibly a clone, not
            // the RetryingCall.
            callback.onResponse(call, response);
        }
    }

    static final class RetryingCall<R> implements Call<R> {

        private final Call<R> delegated;
        private final int maxRetries;
        private volatile RetryCallback<R> retryCallback;

        public RetryingCall(Call<R> delegated,
                            int maxRetries) {
            this.delegated = delegated;
            this.maxRetries = maxRetries;
        }

        @Override
        public void cancel() {
            delegated.cancel();
            RetryCallback<R> cb = retryCallback;
            if (cb != null) cb.cancel();
        }

        @Override
        public void enqueue(@NonNull Callback<R> callback) {
            // Each enqueue builds a new RetryCallback with a fresh counter and stores it, so that
            // cancel can reach its current clone.
            RetryCallback<R> cb = new RetryCallback<>(delegated, callback, maxRetries);
            retryCallback = cb;
            delegated.enqueue(cb);
        }

        @Override
        public Response<R> execute() throws IOException {
            // Synchronous calls bypass the retry logic entirely.
            return delegated.execute();
        }

        @Override
        public boolean isCanceled() {
            return delegated.isCanceled();
        }

        @Override
        public boolean isExecuted() {
            return delegated.isExecuted();
        }

        @Override
        public Request request() {
            return delegated.request();
        }

        @Override
        public Call<R> clone() {
            // The copy keeps the retry limit but holds no callback yet, so it retries
            // independently.
            return new RetryingCall<>(delegated.clone(), maxRetries);
        }
    }

    static final class RetryCallAdapter<R, T> implements CallAdapter<R, T> {

        private final CallAdapter<R, T> delegated;
        private final int maxRetries;

        public RetryCallAdapter(CallAdapter<R, T> delegated, int maxRetries) {
            this.delegated = delegated;
            this.maxRetries = maxRetries;
        }

        @Override
        public T adapt(Call<R> call) {
            // Calls whose max is zero or less are passed through unwrapped.
            return delegated.adapt(maxRetries > 0 ?
                    new RetryingCall<>(call, maxRetries)
                    : call);

        }

        @Override
        public Type responseType() {
            return delegated.responseType();
        }
    }

    @Nullable
    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType,@NonNull  Annotation[] annotations,@NonNull  Retrofit retrofit) {
        Retry retry = getRetry(annotations);
        int maxRetries = 0;
        if (retry != null) {
            maxRetries = retry.max();
        }
        AppDataLog.INSTANCE.TLog(TAG, "Starting a CallAdapter with {} retries." + maxRetries, AppDataLog.INSTANCE.getNLOG_d());
        // Every method gets a RetryCallAdapter, with zero retries when @Retry is absent.
        // nextCallAdapter skips this factory, so retries are layered over whichever adapter would
        // otherwise handle the return type.
        return new RetryCallAdapter<>(retrofit.nextCallAdapter(this, returnType, annotations), maxRetries);
    }
}
