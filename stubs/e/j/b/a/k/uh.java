package e.j.b.a.k;

/**
 * Stand-in for the Cast SDK's "no media session" error (not served): a media command was asked for
 * before any status named a media session.
 */
public class uh extends Exception {
    public uh(String message) {
        super(message);
    }
}
