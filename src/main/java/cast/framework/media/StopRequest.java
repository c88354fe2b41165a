package cast.framework.media;

import com.google.android.gms.cast.internal.CastApiClient;
import com.google.android.gms.common.api.Status;

import e.j.b.a.k.Yg;
import e.j.b.a.k.uh;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Request sent when the player is neither playing nor buffering.
 */
public final class StopRequest extends RemoteMediaController.PendingRequest {

    /**
     * May be null; togglePlayback always passes null.
     */
    public JSONObject customData;

    public RemoteMediaController controller;

    public StopRequest(RemoteMediaController controller, CastApiClient client, JSONObject customData) {
        controller.super(client);
        this.controller = controller;
        this.customData = customData;
    }
    /**
     * Sent under the controller lock. An IOException or uh ends the request with status 2100 and
     * is never rethrown.
     */
    @Override
    public final void dispatch(Yg request) {
        synchronized (controller.lock) {
            try {
                controller.remoteMedia.b(responseHandler, customData);
            } catch (IOException | uh e) {
                a(new StatusResult(this, new Status(2100)));
            }
        }
    }
}
