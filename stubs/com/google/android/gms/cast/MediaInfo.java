package com.google.android.gms.cast;

/**
 * Stand-in for the Cast SDK's MediaInfo (play-services-cast, not served): the media item a receiver
 * plays. The duration is in milliseconds (0 if unknown).
 */
public class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;

    private final int streamType;
    private final long streamDuration;

    public MediaInfo(int streamType, long streamDuration) {
        this.streamType = streamType;
        this.streamDuration = streamDuration;
    }

    public int getStreamType() {
        return streamType;
    }

    public long getStreamDuration() {
        return streamDuration;
    }
}
