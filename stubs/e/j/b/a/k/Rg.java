package e.j.b.a.k;

/**
 * Stand-in for the Cast SDK's base channel (not served): a namespace and the sender that carries
 * its messages.
 */
public abstract class Rg {
    public final String b;
    public vh c;

    protected Rg(String namespace) {
        this.b = namespace;
    }

    /** Drops the requests still waiting for an answer (called when the sender is cleared). */
    public abstract void a();
}
