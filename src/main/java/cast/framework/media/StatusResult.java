/*
 * Result holding only a status. Pending requests use it when a send fails, and PendingRequest
 * builds it for a bare status.
 */
package cast.framework.media;

import com.google.android.gms.common.api.Status;

/**
 * Result holding only a status.
 */
public final class StatusResult implements RemoteMediaController.Result {
    public Status status;

    public StatusResult(RemoteMediaController.PendingRequest pendingRequest, Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
