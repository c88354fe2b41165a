package com.google.android.gms.cast.internal;

/**
 * Stand-in for the Cast SDK's base channel (not served): a namespace and the sender that carries
 * its messages.
 */
public abstract class CastChannel {
    public final String namespace;
    public MessageSender c;

    protected CastChannel(String namespace) {
        this.namespace = namespace;
    }

    /** Drops the requests still waiting for an answer (called when the sender is cleared). */
    public abstract void a();
}
