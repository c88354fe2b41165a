package cast.framework.media;

import com.google.android.gms.cast.internal.CastApiClient;
import com.google.android.gms.cast.internal.CastClientImpl;
import com.google.android.gms.cast.internal.NoMediaSessionException;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Request sent when the player is neither playing nor buffering.
 */
public final class PlayRequest extends RemoteMediaController.PendingRequest {

    /**
     * May be null; togglePlayback always passes null.
     */
    public JSONObject customData;

    public RemoteMediaController controller;

    public PlayRequest(RemoteMediaController controller, CastApiClient client, JSONObject customData) {
        // This is a qualified super call, because PendingRequest is inner to RemoteMediaController
        // and needs this controller as its outer instance.
        controller.super(client);
        this.controller = controller;
        this.customData = customData;
    }
    /**
     * Sent under the controller lock. An IOException or NoMediaSessionException ends the request
     * with status 2100 and is never rethrown.
     */
    @Override
    public final void dispatch(CastClientImpl request) {
        synchronized (controller.lock) {
            try {
                // Only IOException and NoMediaSessionException are caught. Any other exception
                // leaves this method.
                controller.remoteMedia.play(responseHandler, customData);
            } catch (IOException | NoMediaSessionException e) {
                a(new StatusResult(this, new Status(2100)));
            }
        }
    }
}
