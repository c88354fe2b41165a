package e.j.b.a.f.a;

import e.j.b.a.k.Qg;
import e.j.b.a.k.Yg;

/**
 * Stand-in for GoogleApiClient (the served one needs Play services on the device): a client
 * connected to a stand-in cast device. It runs each request on its cast client, and rejects
 * requests while it is not connected.
 */
public class e_2 {
    private final Yg castClient = new Yg();
    private boolean connected;

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public <T extends Qg> T a(T request) {
        if (!connected) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        request.a(castClient);
        return request;
    }
}
