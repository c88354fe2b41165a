package cast.framework.media;

import com.google.android.gms.common.api.Status;

import e.j.b.a.k.qh;
import e.j.b.a.k.xh;

public final class StatusResultCallback implements e.j.b.a.f.a.i_2 {

    public final long requestId;
    public RemoteMediaController.ProgressTracker tracker;

    public StatusResultCallback(RemoteMediaController.ProgressTracker tracker, long requestId) {
        this.tracker = tracker;
        this.requestId = requestId;
    }

    /**
     * The result must be a Status or the cast throws. When f() is false, every xh listener on the
     * channel gets the request id and status code, with null data.
     */
    @Override
    public final void a(e.j.b.a.f.a.h_2 result) {
        Status status = ((Status) result);
        if (!status.f()) {
            qh remote = tracker.controller.remoteMedia;
            long requestId = this.requestId;
            int statusCode = status.f;
            for (xh listener : remote.l) {
                listener.a(requestId, statusCode, null);
            }
        }
    }
}
