package cast.framework.media;

import com.google.android.gms.cast.internal.CastApiClient;
import com.google.android.gms.cast.internal.CastClientImpl;
import com.google.android.gms.cast.internal.NoMediaSessionException;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Request sent when the player is playing or buffering.
 */
public final class PauseRequest extends RemoteMediaController.PendingRequest {

    /**
     * May be null; togglePlayback always passes null.
     */
    public JSONObject customData;

    public RemoteMediaController controller;

    public PauseRequest(RemoteMediaController controller, CastApiClient client, JSONObject customData) {
        // PendingRequest is an inner class of RemoteMediaController, so the superclass constructor
        // is called on the controller instance.
        controller.super(client);
        this.controller = controller;
        this.customData = customData;
    }

    /**
     * Sends through the channel under the controller lock. An IOException or
     * NoMediaSessionException completes this request with status 2100 instead of propagating.
     */
    @Override
    public final void dispatch(CastClientImpl request) {
        synchronized (controller.lock) {
            try {
                // The lock is held across the send, so it is not interleaved with other work under
                // the same lock.
                controller.remoteMedia.pause(responseHandler, customData);
            } catch (IOException | NoMediaSessionException e) {
                a(new StatusResult(this, new Status(2100)));
            }
        }
    }
}
