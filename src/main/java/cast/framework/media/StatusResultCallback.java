package cast.framework.media;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import e.j.b.a.k.qh;
import e.j.b.a.k.xh;

public final class StatusResultCallback implements ResultCallback<Status> {

    public final long requestId;
    public RemoteMediaController.ProgressTracker tracker;

    public StatusResultCallback(RemoteMediaController.ProgressTracker tracker, long requestId) {
        this.tracker = tracker;
        this.requestId = requestId;
    }

    /**
     * When the status is not a success, every xh listener on the
     * channel gets the request id and status code, with null data.
     */
    @Override
    public final void onResult(Status status) {
        if (!status.isSuccess()) {
            qh remote = tracker.controller.remoteMedia;
            long requestId = this.requestId;
            int statusCode = status.getStatusCode();
            for (xh listener : remote.l) {
                listener.a(requestId, statusCode, null);
            }
        }
    }
}
