package e.l.a.b;

/**
 * Stand-in for BoomMenu's button click listener (com.nightonke:boommenu, not served): called with
 * the index of the tapped button.
 */
public interface m {
    void a(int index);
}
