package com.google.android.gms.cast.internal;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for the Cast SDK's media channel (not served), joined to a stand-in receiver device
 * ({@link Receiver}) instead of a network link. Each request is recorded in {@link #requests},
 * tracked until answered and handed to the receiver; the status the receiver then reports becomes
 * the channel's status {@link #mediaStatus}, and the request is answered.
 */
public class MediaControlChannel extends CastChannel {
    public static final String NAMESPACE = "urn:x-cast:com.google.cast.media";

    /** Told after each status the receiver reports. */
    public interface StatusListener {
        void onStatusUpdated();
    }

    public StatusListener statusListener;
    /** The last reported status; null while no media session is known. */
    public MediaStatus mediaStatus;
    /** Clock time at which mediaStatus was reported. */
    public long statusTime;
    public Clock clock = DefaultClock.getInstance();
    /** Trackers of the requests not answered yet. */
    public final List<RequestTracker> trackers = new ArrayList<>();
    /** Every request sent, by message type, in order. */
    public final List<String> requests = new ArrayList<>();
    public final Receiver receiver;
    private long nextRequestId = 1;

    public MediaControlChannel(Receiver receiver) {
        super(NAMESPACE);
        this.receiver = receiver;
    }

    /** With false the channel forgets the session's status, so a later sender asks for it again. */
    public void a(boolean keepStatus) {
        if (!keepStatus) {
            mediaStatus = null;
            statusTime = 0L;
        }
    }

    /** Drops the requests still waiting for an answer. */
    public void i() {
        trackers.clear();
    }

    @Override
    public void a() {
        i();
    }

    public MediaInfo getMediaInfo() {
        return mediaStatus == null ? null : mediaStatus.getMediaInfo();
    }

    public void requestStatus(RequestCallback callback) throws IOException {
        send("GET_STATUS", callback, 0L, 0);
    }

    public void pause(RequestCallback callback, JSONObject customData) throws IOException, NoMediaSessionException {
        // customData is ignored by play, pause and seek here, while the Cast SDK's channel sends
        // it with the request.
        send(inSession("PAUSE"), callback, 0L, 0);
    }

    public void play(RequestCallback callback, JSONObject customData) throws IOException, NoMediaSessionException {
        send(inSession("PLAY"), callback, 0L, 0);
    }

    /** resumeState 1 plays after the seek, 2 pauses, 0 keeps the player state. */
    public void seek(RequestCallback callback, long position, int resumeState, JSONObject customData)
            throws IOException, NoMediaSessionException {
        send(inSession("SEEK"), callback, position, resumeState);
    }

    private String inSession(String type) throws NoMediaSessionException {
        if (mediaStatus == null) {
            throw new NoMediaSessionException("No current media session");
        }
        return type;
    }

    private void send(String type, RequestCallback callback, long position, int resumeState)
            throws IOException {
        if (c == null) {
            throw new IOException("No message sender");
        }
        RequestTracker tracker = new RequestTracker(nextRequestId++, callback);
        requests.add(type);
        trackers.add(tracker);
        receiver.handle(type, position, resumeState);
        mediaStatus = receiver.status();
        statusTime = clock.elapsedRealtime();
        if (statusListener != null) {
            statusListener.onStatusUpdated();
        }
        // The receiver took the request: it is answered with success (0).
        trackers.remove(tracker);
        tracker.a(tracker.requestId, 0, null);
    }

    /**
     * The stand-in receiver device: it plays one media item and may load the next one. Its
     * position moves with the clock (times rate) while it plays. Pausing a live stream stops it
     * (idle, reason 2), as a live stream cannot wait.
     */
    public static class Receiver {
        public Clock clock = DefaultClock.getInstance();
        public double rate = 1d;
        private MediaQueueItem item;
        private MediaQueueItem next;
        private int playerState = 1;
        private int idleReason;
        private long position;
        private long since;

        /** Loads media and plays it from position (ms). */
        public void load(MediaInfo media, long position) {
            item = new MediaQueueItem(1, media);
            next = null;
            handle("SEEK", position, 1);
        }

        /** Starts loading media as the next queue item. */
        public void loadNext(MediaInfo media) {
            next = new MediaQueueItem(item.getItemId() + 1, media);
        }

        /** The buffer ran empty: the player waits where it is. */
        public void stall() {
            position = position();
            playerState = 4;
        }

        private void handle(String type, long to, int resumeState) {
            position = type.equals("SEEK") ? to : position();
            since = clock.elapsedRealtime();
            if (type.equals("PLAY") || resumeState == 1) {
                playerState = 2;
                idleReason = 0;
            } else if (type.equals("PAUSE") || resumeState == 2) {
                boolean live = item.getMedia().getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
                playerState = live ? 1 : 3;
                idleReason = live ? 2 : 0;
            }
        }

        /** The status now; a buffered item played to its end leaves the player idle (reason 1). */
        private MediaStatus status() {
            if (item == null) {
                return null;
            }
            position = position();
            since = clock.elapsedRealtime();
            long duration = item.getMedia().getStreamDuration();
            if (playerState == 2 && duration > 0 && position == duration) {
                playerState = 1;
                idleReason = 1;
            }
            return new MediaStatus(item.getMedia(), playerState, idleReason,
                    next == null ? 0 : next.getItemId(),
                    position, rate, item, next);
        }

        private long position() {
            if (playerState != 2) {
                return position;
            }
            long at = position + (long) ((clock.elapsedRealtime() - since) * rate);
            long duration = item.getMedia().getStreamDuration();
            return duration > 0 ? Math.min(at, duration) : at;
        }
    }
}
