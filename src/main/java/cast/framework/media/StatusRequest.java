/*
 * Pending request that asks the media channel for the current status. It holds the controller lock
 * while sending, so the send never overlaps status reads. The reply reaches this request through
 * the inherited response handler.
 */
package cast.framework.media;

import com.google.android.gms.cast.internal.CastApiClient;
import com.google.android.gms.cast.internal.CastClientImpl;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

/**
 * Request for the current media status.
 */
public final class StatusRequest extends RemoteMediaController.PendingRequest {

    public RemoteMediaController controller;

    public StatusRequest(RemoteMediaController controller, CastApiClient client) {
        controller.super(client);
        this.controller = controller;
    }

    @Override
    public final void dispatch(CastClientImpl request) {
        synchronized (controller.lock) {
            try {
                controller.remoteMedia.requestStatus(responseHandler);
            } catch (IOException e) {
                // An IOException from the channel completes the request with status 2100 instead
                // of escaping dispatch.
                a(new StatusResult(this, new Status(2100)));
            }
        }
    }
}
