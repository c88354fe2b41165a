package com.google.android.gms.cast;

/**
 * Stand-in for the Cast SDK's MediaInfo (play-services-cast, not served): the media item a receiver
 * plays. Stream type 1 is buffered, 2 is live; the duration is in milliseconds (0 if unknown).
 */
public class MediaInfo {
    public final int b;
    public final long e_4;

    public MediaInfo(int streamType, long streamDuration) {
        this.b = streamType;
        this.e_4 = streamDuration;
    }
}
