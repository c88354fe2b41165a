/*
 * Connects a channel reply to one pending request. Whatever the status code, it becomes a Status
 * inside a FailedResult that completes the request.
 */
package cast.framework.media;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.cast.internal.RequestCallback;

import org.json.JSONObject;

public final class ResponseHandler implements RequestCallback {

    public RemoteMediaController.PendingRequest pendingRequest;

    public ResponseHandler(RemoteMediaController.PendingRequest pendingRequest, RemoteMediaController controller) {
        this.pendingRequest = pendingRequest;
    }

    public final void a(long requestId, int statusCode, Object data) {
        // The data becomes custom data only when it is a JSONObject. Anything else, including
        // null, gives null.
        JSONObject customData = data instanceof JSONObject ? (JSONObject) data : null;
        pendingRequest.a(
                new RemoteMediaController.FailedResult(new Status(statusCode), customData));
    }
}
