package com.google.android.gms.cast.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Cast SDK's request base (an ApiMethodImpl on the cast client; not served): a
 * client runs it with a(cast client), and it ends with a(result), at once: the stand-in device
 * answers while the request is sent, so await finds the result there.
 */
public abstract class CastApiMethodImpl extends PendingResult {
    private Result result;
    private ResultCallback callback;
    private boolean canceled;

    public CastApiMethodImpl(CastApiClient client) {
    }

    /** The result of a request that failed with this status. */
    public abstract Result a(Status status);

    /** Sends the request on the client's cast client. */
    public abstract void a(Api.AnyClient client);

    public void a(Result result) {
        this.result = result;
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public void a(Object result) {
        a((Result) result);
    }

    @Override
    public void setResultCallback(ResultCallback callback) {
        this.callback = callback;
        if (result != null) {
            callback.onResult(result);
        }
    }

    @Override
    public void setResultCallback(ResultCallback callback, long time, TimeUnit unit) {
        setResultCallback(callback);
    }

    @Override
    public Result await() {
        // This never blocks and gives null if no result came yet, while PendingResult.await waits
        // for one.
        return result;
    }

    @Override
    public Result await(long time, TimeUnit unit) {
        return result;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }
}
