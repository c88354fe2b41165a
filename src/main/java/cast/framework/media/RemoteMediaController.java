/*
 * Drives media playback on a receiver through a media control channel. Commands are wrapped in
 * pending requests, executed on the attached client and sent under one shared lock; replies return
 * through a response handler. Playback state comes from the channel's last media status. Progress
 * subscriptions are posted or removed on a main-looper handler as that state changes. The expected
 * order is: construct, call attachClient, then call attachToSession; status and toggle requests
 * made with no client throw from checkConnected. Most public methods require the main thread.
 */
package cast.framework.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.internal.CastApiClient;
import com.google.android.gms.cast.internal.CastApiMethodImpl;
import com.google.android.gms.cast.internal.CastChannel;
import com.google.android.gms.cast.internal.CastClientImpl;
import com.google.android.gms.cast.internal.MediaControlChannel;
import com.google.android.gms.cast.internal.MessageSender;
import com.google.android.gms.cast.internal.RequestCallback;
import com.google.android.gms.cast.internal.SendingRequestListener;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RemoteMediaController implements Cast.MessageReceivedCallback {

    /**
     * A listener notified when a request is executed.
     */
    public interface MediaListener {
    }

    /**
     * A listener for changes to the media playback progress.
     */
    public interface ProgressListener {

        /**
         * Called by updateProgressListeners. While playing it passes the estimated position and
         * the media duration; for a loading queue item it passes position 0 and that item's
         * duration.
         */
        void onProgressUpdated(long position, long duration);
    }

    /**
     * One progress subscription: its listeners, the delay used when its runnable is posted, and
     * whether that runnable is currently posted. updateProgressListeners and attachClient keep the
     * scheduled flag in step with the handler queue.
     */
    final class ProgressCallbackEntry {
        public Set<ProgressListener> listeners;
        public long intervalMs;
        public boolean scheduled;
        public Runnable runnable;

        public RemoteMediaController controller;
    }

    /**
     * Message sender that the constructor stores on the channel. attachClient points its client at
     * the attached client and clears it on detach. StatusResultCallback reaches the controller
     * through it.
     */
    public final class ProgressTracker implements MessageSender {

        public long lastUpdate = 0L;

        public CastApiClient client;

        // Enclosing controller, used by result callbacks.
        final RemoteMediaController controller = RemoteMediaController.this;

    }

    /**
     * Base for each command sent to the receiver. Each instance creates its own ResponseHandler
     * pointing back at itself, which subclasses pass to the channel so that the reply completes
     * this request. Subclasses do the actual send in dispatch.
     */
    public abstract class PendingRequest extends CastApiMethodImpl {
        public RequestCallback responseHandler;
        public final boolean notifyListeners;

        public PendingRequest(CastApiClient client) {
            super(client);
            this.notifyListeners = false;
            this.responseHandler = new ResponseHandler(this, RemoteMediaController.this);
        }

        /**
         * Builds the result for a bare status. execute uses it when the client rejects the
         * request.
         */
        @Override
        public final com.google.android.gms.common.api.Result a(Status status) {
            return new StatusResult(this, status);
        }

        public abstract void dispatch(CastClientImpl request);

        @Override
        public final void a(com.google.android.gms.common.api.Api.AnyClient response) {
            // notifyListeners is always false here, so every media listener that is a
            // SendingRequestListener is told before dispatch; a plain MediaListener has nothing to be
            // told.
            CastClientImpl typedResult = (CastClientImpl) response;
            if (!notifyListeners) {
                for (MediaListener listener : mediaListeners) {
                    if (listener instanceof SendingRequestListener) {
                        ((SendingRequestListener) listener).onSendingRemoteMediaRequest();
                    }
                }
            }
            // Dispatch comes after the listener loop, so listeners hear about the request before
            // anything is sent.
            dispatch(typedResult);
        }

        /**
         * The result must implement this class's Result interface, or the cast throws
         * ClassCastException.
         */
        @Override
        public final void a(Object result) {
            super.a((Result) result);
        }
    }

    /**
     * The {@link Result} of the update requests that this {@link RemoteMediaController} allows.
     */
    public interface Result extends com.google.android.gms.common.api.Result {
    }

    /**
     * Result carrying the status of a response.
     */
    static final class FailedResult implements Result {
        /**
         * Status made from the code that the channel reported with the response.
         */
        public final Status status;

        public FailedResult(Status status, JSONObject customData) {
            this.status = status;
        }

        @Override
        public final Status getStatus() {
            return status;
        }

    }

    static {
        String tag = MediaControlChannel.NAMESPACE;
    }

    public final Cast.CastApi castApi;
    /**
     * Copy-on-write, so the loop in PendingRequest.a can iterate while listeners are added or
     * removed without a ConcurrentModificationException.
     */
    public final List<MediaListener> mediaListeners = new CopyOnWriteArrayList<>();
    /**
     * Concurrent map, so updateProgressListeners and attachClient can iterate its values while
     * entries change.
     */
    public final Map<Long, ProgressCallbackEntry> progressCallbacks = new ConcurrentHashMap<>();
    /**
     * The status getters and each request's dispatch synchronize on this object, so a send and a
     * status read never run at the same time.
     */
    public final Object lock = new Object();
    /**
     * Bound to the main looper, so runnables posted here run on the main thread, where the getters
     * must be called.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ProgressTracker progressTracker = new ProgressTracker();
    public final MediaControlChannel remoteMedia;
    /**
     * Null until attachClient; checkConnected throws while it is null.
     */
    public CastApiClient client;

    public RemoteMediaController(MediaControlChannel remoteMedia, Cast.CastApi castApi) {
        // allocated but never stored
        new ConcurrentHashMap<>();
        this.castApi = castApi;

        // A null channel is rejected. The channel then gets a ChannelStatusListener for this
        // controller and this controller's progress tracker.
        Preconditions.checkNotNull(remoteMedia);
        this.remoteMedia = remoteMedia;
        this.remoteMedia.statusListener = new ChannelStatusListener(this);
        CastChannel channel = this.remoteMedia;
        channel.c = this.progressTracker;
        if (channel.c == null) {
            channel.a();
        }
    }

    /**
     * For each subscription, posts its runnable after intervalMs when the controller is active and
     * it is not yet posted, and removes it when the controller is inactive. Posted subscriptions
     * are notified only when a loading item exists and the player is neither buffering nor paused.
     * An entry whose loading item has no media is skipped.
     */
    public static void updateProgressListeners(RemoteMediaController controller) {
        for (ProgressCallbackEntry entry : controller.progressCallbacks.values()) {
            if (controller.isActive() && !entry.scheduled) {
                // Removing before posting leaves at most one copy of the runnable queued from
                // here.
                entry.controller.handler.removeCallbacks(entry.runnable);
                entry.scheduled = true;
                entry.controller.handler.postDelayed(entry.runnable, entry.intervalMs);
            } else if (!controller.isActive() && entry.scheduled) {
                entry.controller.handler.removeCallbacks(entry.runnable);
                entry.scheduled = false;
            }

            if (entry.scheduled
                    && (controller.isBuffering() || controller.isPaused()
                    || controller.hasQueueItems())) {
                Set<ProgressListener> listeners = entry.listeners;
                long progress = 0;
                long duration = 0;

                if (!controller.isBuffering() && !controller.isPaused()) {
                    // Listeners are notified from a copy, so a callback that changes
                    // entry.listeners does not disturb this loop.
                    listeners = new HashSet<>(listeners);
                    if (controller.isPlaying()) {
                        progress = controller.getApproximateStreamPosition();
                        duration = controller.getStreamDuration();
                    } else if (controller.hasQueueItems()) {
                        Preconditions.checkMainThread("Must be called from the main thread.");
                        MediaStatus status = controller.getMediaStatus();
                        MediaQueueItem item = status == null ? null : status.getQueueItemById(status.getLoadingItemId());
                        if (item == null || item.getMedia() == null) {
                            // Skips only this subscription; the remaining entries are still
                            // processed.
                            continue;
                        }
                        progress = 0;
                        duration = item.getMedia().getStreamDuration();
                    }

                    for (ProgressListener listener : listeners) {
                        listener.onProgressUpdated(progress, duration);
                    }
                }
            }
        }
    }

    /**
     * Hands the request to the client and returns the same object, so callers can use it as their
     * PendingResult. If the client throws IllegalStateException, the request is completed at once
     * with a status 2100 result.
     */
    public final PendingRequest execute(PendingRequest request) {
        try {
            try {
                this.client.execute(request);
                return request;
            } catch (IllegalStateException e) {
                request.a(
                        (Result) request.a(new Status(2100)));
                return request;
            }
        } catch (Throwable e) {
            // any other failure is ignored and the request is returned as is
        }
        return request;
    }

    /**
     * Re-attaching the same client does nothing. Detaching the old client removes every pending
     * handler callback, including progress runnables, which the next status posts again. Passing
     * null only detaches.
     */
    public final void attachClient(CastApiClient client) throws IOException {
        if (this.client == client) {
            return;
        }

        if (this.client != null) {
            MediaControlChannel remote = this.remoteMedia;
            remote.a(false);
            remote.i();
            Preconditions.checkMainThread("Must be called from the main thread.");
            // Undoes attachToSession, so the old client stops delivering messages on the channel's
            // namespace to this controller.
            castApi.removeMessageReceivedCallbacks(this.client, this.remoteMedia.namespace);
            progressTracker.client = null;
            handler.removeCallbacksAndMessages(null);
            for (ProgressCallbackEntry entry : progressCallbacks.values()) {
                // The handler queue was just emptied, so these flags are reset.
                // updateProgressListeners posts the runnables again once it sees them unscheduled
                // while active.
                entry.scheduled = false;
            }
        }

        // The new client is not registered for messages here; attachToSession must follow.
        this.client = client;
        if (this.client != null) {
            progressTracker.client = this.client;
        }
    }

    public final void attachToSession() throws IOException {
        CastApiClient client = this.client;
        // With no client, nothing is registered. Otherwise this controller becomes the message
        // callback for the channel's namespace on the attached client.
        if (client != null) {
            Preconditions.checkMainThread("Must be called from the main thread.");
            castApi.setMessageReceivedCallbacks(client, remoteMedia.namespace, this);
        }
    }

    /**
     * Toggles playback depending on the player state.
     */
    public void togglePlayback() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        // States 2 and 4 (the values isPlaying and isBuffering test) send a PauseRequest. Every
        // other state, including 1 when there is no status, sends a PlayRequest. With no client,
        // checkConnected throws first.
        switch (getPlayerState()) {
            case 4:
            case 2:
                Preconditions.checkMainThread("Must be called from the main thread.");
                checkConnected();
                execute(new PauseRequest(this, client, null));
                break;
            default:
                Preconditions.checkMainThread("Must be called from the main thread.");
                checkConnected();
                execute(new PlayRequest(this, client, null));
                break;
        }
    }

    /**
     * Returns true if the player is buffering, playing, paused or has a queue item.
     */
    public boolean isActive() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        // While any of these holds, updateProgressListeners keeps progress runnables posted.
        return isBuffering() || isPlaying() || isPaused() || hasQueueItems();
    }

    /**
     * Returns true if underlying media information is live streaming.
     */
    public boolean isLiveStream() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        MediaInfo mediaInfo = getMediaInfo();
        // Null media info counts as not live.
        return mediaInfo != null && mediaInfo.getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
    }

    /**
     * Returns true if a paused state is on the receiver.
     */
    public boolean isPaused() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        MediaStatus status = getMediaStatus();
        // A live stream whose idle reason is 2 also counts as paused, whatever its player state.
        return status != null
                && (status.getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED || (isLiveStream()
                && getIdleReason() == 2));
    }

    /**
     * Returns true if a buffering state is on the receiver.
     */
    public boolean isBuffering() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        MediaStatus status = getMediaStatus();
        return status != null && status.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;
    }

    /**
     * Returns true if the stream is muted.
     */
    public boolean isMuted() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        MediaStatus status = getMediaStatus();
        return status != null && status.isMute();
    }

    public void addMediaListener(MediaListener listener) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        // Null is ignored rather than stored, so the listener loop in PendingRequest.a never meets
        // one.
        if (listener != null) {
            mediaListeners.add(listener);
        }
    }

    public void removeMediaListener(MediaListener listener) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (listener != null) {
            // Removing a listener that is absent or null leaves the list unchanged.
            mediaListeners.remove(listener);
        }
    }

    /**
     * Throws IllegalStateException when no client is attached. Otherwise it returns the executed
     * request itself, which completes when the channel replies or when execute fails it with
     * status 2100.
     */
    public PendingResult<Result> requestStatus() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        checkConnected();
        StatusRequest request = new StatusRequest(this, client);
        execute(request);
        return request;
    }

    public final void checkConnected() {
        if (client == null) {
            throw new IllegalStateException("No connection");
        }
    }

    /**
     * Returns the current media status, or {@code null}.
     */
    public MediaStatus getMediaStatus() {
        // Returns the channel's current field, which can be null.
        synchronized (lock) {
            Preconditions.checkMainThread("Must be called from the main thread.");
            return remoteMedia.mediaStatus;
        }
    }

    /**
     * Returns the current media information, or {@code null}.
     */
    public MediaInfo getMediaInfo() {
        synchronized (lock) {
            Preconditions.checkMainThread("Must be called from the main thread.");
            return remoteMedia.getMediaInfo();
        }
    }

    /**
     * Returns the stream position estimated from the last status and the playback rate.
     */
    public long getApproximateStreamPosition() {
        synchronized (lock) {
            Preconditions.checkMainThread("Must be called from the main thread.");

            MediaControlChannel remoteMedia = this.remoteMedia;
            MediaInfo mediaInfo = remoteMedia.getMediaInfo();
            // Without media info, or with a status time of 0, the position is 0.
            if (mediaInfo == null || remoteMedia.statusTime == 0L) {
                return 0L;
            }

            double playbackRate = remoteMedia.mediaStatus.getPlaybackRate();
            long mediaStatusPosition = remoteMedia.mediaStatus.getStreamPosition();
            int playerState = remoteMedia.mediaStatus.getPlayerState();
            // A rate of 0 or any state other than playing returns the reported position unchanged.
            if (playbackRate == 0.0d || playerState != MediaStatus.PLAYER_STATE_PLAYING) {
                return mediaStatusPosition;
            }

            long streamDuration = mediaInfo.getStreamDuration();

            // Time since the status time, measured by the channel's clock. A negative gap is
            // treated as 0.
            long elapsedTime = remoteMedia.clock.elapsedRealtime() - remoteMedia.statusTime;
            if (elapsedTime < 0L) {
                elapsedTime = 0L;
            }
            if (elapsedTime == 0L) {
                return mediaStatusPosition;
            }

            double elapsed = elapsedTime;
            // Example: a reported position of 10000 ms, rate 1.5 and 2000 ms elapsed gives 10000 +
            // 3000 = 13000. With a duration of 12000 the result is capped at 12000. A duration of
            // 0 or less sets no cap, and an estimate below 0 returns 0.
            long estimatedPosition = (long) (elapsed * playbackRate) + mediaStatusPosition;
            if (streamDuration > 0L && estimatedPosition > streamDuration) {
                return streamDuration;
            }
            if (estimatedPosition < 0L) {
                return 0L;
            }
            return estimatedPosition;
        }
    }

    /**
     * Returns the duration of the current media, or 0 if there is none.
     */
    public long getStreamDuration() {
        synchronized (lock) {
            Preconditions.checkMainThread("Must be called from the main thread.");
            MediaInfo mediaInfo = remoteMedia.getMediaInfo();
            return mediaInfo != null ? mediaInfo.getStreamDuration()
                    : 0L;
        }
    }

    /**
     * Returns the idle reason if player state is idle.
     */
    public int getIdleReason() {
        synchronized (lock) {
            Preconditions.checkMainThread("Must be called from the main thread.");
            MediaStatus status = getMediaStatus();
            // Returns 0 when there is no status. getMediaStatus takes the same monitor again,
            // which works because Java locks are reentrant.
            return status != null ? status.getIdleReason()
                    : 0;
        }
    }

    /**
     * Returns the player state.
     */
    public int getPlayerState() {
        synchronized (lock) {
            Preconditions.checkMainThread("Must be called from the main thread.");
            MediaStatus status = getMediaStatus();
            // With no status this gives 1, which togglePlayback handles like any other non-playing
            // state by sending a play request.
            return status != null ? status.getPlayerState()
                    : 1;
        }
    }

    /**
     * Returns true if player is playing
     */
    public boolean isPlaying() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        MediaStatus status = getMediaStatus();
        return status != null && status.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
    }

    /**
     * Returns true if there are queue items.
     */
    public boolean hasQueueItems() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        MediaStatus status = getMediaStatus();
        // Any non-zero loading item id counts as having queue items; an id of 0 does not.
        return status != null
                && status.getLoadingItemId() != 0;
    }
}
