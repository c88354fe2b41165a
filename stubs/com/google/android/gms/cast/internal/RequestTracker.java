package com.google.android.gms.cast.internal;

/**
 * Stand-in for the Cast SDK's request tracker (not served): waits for the answer to one request
 * and hands it to the request's callback, once.
 */
public class RequestTracker {
    public final long requestId;
    private RequestCallback callback;

    public RequestTracker(long requestId, RequestCallback callback) {
        this.requestId = requestId;
        this.callback = callback;
    }

    public void a(long requestId, int statusCode, Object customData) {
        if (requestId == this.requestId && callback != null) {
            RequestCallback done = callback;
            callback = null;
            done.a(requestId, statusCode, customData);
        }
    }
}
