package e.j.b.a.e;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Cast SDK's Cast entry class (play-services-cast, not served): only the two
 * nested types the media controller uses.
 */
public final class e_2 {

    private e_2() {
    }

    /** Cast.MessageReceivedCallback: what receives a namespace's messages. */
    public interface e_3 {
    }

    /** Cast.CastApi. */
    public interface b_2 {

        /** The CastApi: keeps the message callback registered for each namespace. */
        class a_2 implements b_2 {
            public final Map<String, e_3> callbacks = new HashMap<>();

            public void a(e.j.b.a.f.a.e_2 client, String namespace) throws IOException {
                callbacks.remove(namespace);
            }

            public void a(e.j.b.a.f.a.e_2 client, String namespace, e_3 callback) throws IOException {
                callbacks.put(namespace, callback);
            }
        }
    }
}
