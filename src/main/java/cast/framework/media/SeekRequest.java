package cast.framework.media;

import com.google.android.gms.cast.internal.CastApiClient;
import com.google.android.gms.cast.internal.CastClientImpl;
import com.google.android.gms.cast.internal.NoMediaSessionException;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Request carrying a position and a resume state.
 */
public final class SeekRequest extends RemoteMediaController.PendingRequest {

    /**
     * position and resumeState are passed to the channel unchanged. customData may be null.
     */
    public long position;
    public int resumeState;
    public JSONObject customData;

    public RemoteMediaController controller;

    public SeekRequest(RemoteMediaController controller,
            CastApiClient client, long position, int resumeState, JSONObject customData) {
        controller.super(client);
        this.controller = controller;
        this.position = position;
        this.resumeState = resumeState;
        this.customData = customData;
    }

    /**
     * Sent under the controller lock, like the other requests. An IOException or
     * NoMediaSessionException completes this request with status 2100 instead of propagating.
     */
    @Override
    public final void dispatch(CastClientImpl request) {
        synchronized (controller.lock) {
            try {
                controller.remoteMedia.seek(responseHandler, position, resumeState, customData);
            } catch (IOException | NoMediaSessionException e) {
                a(new StatusResult(this, new Status(2100)));
            }
        }
    }
}
