package com.google.android.gms.cast.internal;

/**
 * Stand-in for the Cast SDK's message sender type (not served): set on a channel; the stand-in
 * channel only checks that one is set.
 */
public interface MessageSender {
}
