package com.google.android.gms.cast.internal;

/**
 * Stand-in for GoogleApiClient (the served one needs Play services on the device): a client
 * connected to a stand-in cast device. It runs each request on its cast client, and rejects
 * requests while it is not connected.
 */
public class CastApiClient {
    private final CastClientImpl castClient = new CastClientImpl();
    private boolean connected;

    public void connect() {
        // This connects at once, where GoogleApiClient connects asynchronously.
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public <T extends CastApiMethodImpl> T execute(T request) {
        if (!connected) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        request.a(castClient);
        return request;
    }
}
