package e.j.b.a.k;

import cast.framework.media.RemoteMediaController;

/**
 * Stand-in for the Cast SDK's remote media listener (not served): told each time the controller
 * sends a request.
 */
public interface Ig extends RemoteMediaController.MediaListener {
    void a();
}
