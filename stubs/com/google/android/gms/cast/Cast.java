package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.CastApiClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Cast SDK's Cast entry class (play-services-cast, not served): only the two
 * nested types the media controller uses.
 */
public final class Cast {

    private Cast() {
    }

    /** Cast.MessageReceivedCallback: what receives a namespace's messages. */
    public interface MessageReceivedCallback {
    }

    /** Cast.CastApi. */
    public interface CastApi {

        void removeMessageReceivedCallbacks(CastApiClient client, String namespace)
                throws IOException;

        void setMessageReceivedCallbacks(CastApiClient client, String namespace,
                MessageReceivedCallback callback) throws IOException;

        /** The CastApi: keeps the message callback registered for each namespace. */
        class CastApiImpl implements CastApi {
            public final Map<String, MessageReceivedCallback> callbacks = new HashMap<>();

            @Override
            public void removeMessageReceivedCallbacks(CastApiClient client, String namespace)
                    throws IOException {
                // This ignores the client and only maps the namespace to a callback, while the
                // Cast SDK registers it with the connected device.
                callbacks.remove(namespace);
            }

            @Override
            public void setMessageReceivedCallbacks(CastApiClient client, String namespace,
                    MessageReceivedCallback callback) throws IOException {
                callbacks.put(namespace, callback);
            }
        }
    }
}
