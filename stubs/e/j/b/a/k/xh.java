package e.j.b.a.k;

/**
 * Stand-in for the Cast SDK's request tracker (not served): waits for the answer to one request
 * and hands it to the request's callback, once.
 */
public class xh {
    public final long requestId;
    private wh callback;

    public xh(long requestId, wh callback) {
        this.requestId = requestId;
        this.callback = callback;
    }

    public void a(long requestId, int statusCode, Object customData) {
        if (requestId == this.requestId && callback != null) {
            wh done = callback;
            callback = null;
            done.a(requestId, statusCode, customData);
        }
    }
}
