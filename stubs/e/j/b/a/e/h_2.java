package e.j.b.a.e;

import com.google.android.gms.cast.MediaInfo;

/**
 * Stand-in for the Cast SDK's MediaQueueItem (play-services-cast, not served): one item of a
 * receiver's queue.
 */
public class h_2 {
    public final int itemId;
    public final MediaInfo a;

    public h_2(int itemId, MediaInfo media) {
        this.itemId = itemId;
        this.a = media;
    }
}
