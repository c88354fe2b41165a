package com.google.android.gms.cast.internal;

/**
 * Stand-in for the Cast SDK's "no media session" error (not served): a media command was asked for
 * before any status named a media session.
 */
public class NoMediaSessionException extends Exception {
    public NoMediaSessionException(String message) {
        super(message);
    }
}
