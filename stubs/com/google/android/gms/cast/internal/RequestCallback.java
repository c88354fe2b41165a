package com.google.android.gms.cast.internal;

/**
 * Stand-in for the Cast SDK's request callback (not served): told the receiver's answer to one
 * request.
 */
public interface RequestCallback {
    void a(long requestId, int statusCode, Object customData);
}
