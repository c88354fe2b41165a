package com.google.android.gms.cast;

/**
 * Stand-in for the Cast SDK's MediaStatus (play-services-cast, not served): what a receiver reports
 * of its player. Positions in milliseconds.
 */
public class MediaStatus {
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;
    public static final int IDLE_REASON_FINISHED = 1;
    public static final int IDLE_REASON_CANCELED = 2;

    private final MediaInfo media;
    private final int playerState;
    private final int idleReason;
    private final int loadingItemId;
    private boolean mute;
    private final long position;
    private final double rate;
    private final MediaQueueItem[] items;

    public MediaStatus(MediaInfo media, int playerState, int idleReason, int loadingItemId,
            long position, double rate, MediaQueueItem... items) {
        this.media = media;
        this.playerState = playerState;
        this.idleReason = idleReason;
        this.loadingItemId = loadingItemId;
        this.position = position;
        this.rate = rate;
        this.items = items;
    }

    public MediaInfo getMediaInfo() {
        return media;
    }

    public int getPlayerState() {
        return playerState;
    }

    public int getIdleReason() {
        return idleReason;
    }

    public int getLoadingItemId() {
        return loadingItemId;
    }

    /**
     * This is always false in this stub, while the Cast SDK reports the receiver's mute state.
     */
    public boolean isMute() {
        return mute;
    }

    /** The queue item with this id, or null. */
    public MediaQueueItem getQueueItemById(int itemId) {
        for (MediaQueueItem item : items) {
            if (item != null && item.getItemId() == itemId) {
                return item;
            }
        }
        return null;
    }

    public double getPlaybackRate() {
        return rate;
    }

    public long getStreamPosition() {
        return position;
    }
}
