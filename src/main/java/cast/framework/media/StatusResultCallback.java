package cast.framework.media;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.cast.internal.MediaControlChannel;
import com.google.android.gms.cast.internal.RequestTracker;

public final class StatusResultCallback implements ResultCallback<Status> {

    public final long requestId;
    public RemoteMediaController.ProgressTracker tracker;

    public StatusResultCallback(RemoteMediaController.ProgressTracker tracker, long requestId) {
        this.tracker = tracker;
        this.requestId = requestId;
    }

    /**
     * When the status is not a success, every RequestTracker listener on the
     * channel gets the request id and status code, with null data.
     */
    @Override
    public final void onResult(Status status) {
        if (!status.isSuccess()) {
            MediaControlChannel remote = tracker.controller.remoteMedia;
            long requestId = this.requestId;
            int statusCode = status.getStatusCode();
            for (RequestTracker listener : remote.trackers) {
                listener.a(requestId, statusCode, null);
            }
        }
    }
}
