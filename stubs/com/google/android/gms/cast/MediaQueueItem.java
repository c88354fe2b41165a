package com.google.android.gms.cast;

/**
 * Stand-in for the Cast SDK's MediaQueueItem (play-services-cast, not served): one item of a
 * receiver's queue.
 */
public class MediaQueueItem {
    private final int itemId;
    private final MediaInfo media;

    public MediaQueueItem(int itemId, MediaInfo media) {
        this.itemId = itemId;
        this.media = media;
    }

    public int getItemId() {
        return itemId;
    }

    public MediaInfo getMedia() {
        return media;
    }
}
