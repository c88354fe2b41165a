package e.j.b.a.e;

import com.google.android.gms.cast.MediaInfo;

/**
 * Stand-in for the Cast SDK's MediaStatus (play-services-cast, not served): what a receiver reports
 * of its player. Player state 1 idle, 2 playing, 3 paused, 4 buffering; positions in milliseconds.
 */
public class i_2 {
    public final MediaInfo media;
    public final int e_4;
    public final int f;
    public final int l;
    public boolean r;
    private final long position;
    private final double rate;
    private final h_2[] items;

    public i_2(MediaInfo media, int playerState, int idleReason, int loadingItemId, long position,
            double rate, h_2... items) {
        this.media = media;
        this.e_4 = playerState;
        this.f = idleReason;
        this.l = loadingItemId;
        this.position = position;
        this.rate = rate;
        this.items = items;
    }

    /** The queue item with this id, or null. */
    public h_2 b(int itemId) {
        for (h_2 item : items) {
            if (item != null && item.itemId == itemId) {
                return item;
            }
        }
        return null;
    }

    public double f() {
        return rate;
    }

    public long g() {
        return position;
    }
}
