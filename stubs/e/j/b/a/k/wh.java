package e.j.b.a.k;

/**
 * Stand-in for the Cast SDK's request callback (not served): told the receiver's answer to one
 * request.
 */
public interface wh {
    void a(long requestId, int statusCode, Object customData);
}
