package cast.framework.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.internal.CastApiClient;
import com.google.android.gms.cast.internal.MediaControlChannel;
import com.google.android.gms.cast.internal.SendingRequestListener;
import com.google.android.gms.common.api.PendingResult;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteMediaControllerTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own receiver, channel,
     * Cast API and client.
     */
    private final MediaControlChannel.Receiver receiver = new MediaControlChannel.Receiver();
    private final MediaControlChannel channel = new MediaControlChannel(receiver);
    private final Cast.CastApi.CastApiImpl castApi = new Cast.CastApi.CastApiImpl();
    private final CastApiClient client = new CastApiClient();
    private RemoteMediaController controller;

    @Before
    public void setUp() throws IOException {
        controller = new RemoteMediaController(channel, castApi);
        // The client is connected before it is attached. failedRequestsGiveTheirStatus disconnects
        // it later to get code 2100.
        client.connect();
        controller.attachClient(client);
    }

    /**
     * Gives -1 unless the result was already there and the callback ran inside setResultCallback.
     */
    private static int code(PendingResult<?> pending) {
        int[] code = {-1};
        pending.setResultCallback(result -> code[0] = result.getStatus().getStatusCode());
        return code[0];
    }

    /**
     * idleFor moves the Robolectric clock and runs what is posted for that span, and the estimated
     * position follows that clock.
     */
    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void togglesPlaybackOnTheReceiver() throws IOException {
        int[] sent = {0};
        controller.addMediaListener((SendingRequestListener) () -> sent[0]++);
        // A listener overriding nothing uses the interface's default methods and is not counted in
        // sent.
        controller.addMediaListener(new RemoteMediaController.MediaListener() { });
        controller.attachToSession();
        receiver.load(new MediaInfo(1, 60000), 10000);

        // Code 0 comes back synchronously for a connected client.
        assertEquals(0, code(controller.requestStatus()));
        assertTrue(controller.isPlaying());
        controller.togglePlayback();
        assertTrue(controller.isPaused());
        assertEquals(3, controller.getPlayerState());
        controller.togglePlayback();
        assertTrue(controller.isPlaying());

        assertEquals(Arrays.asList("GET_STATUS", "PAUSE", "PLAY"), channel.requests);
        // One count per request that reaches the channel: GET_STATUS, PAUSE and PLAY.
        assertEquals(3, sent[0]);
        assertSame(controller, castApi.callbacks.get(MediaControlChannel.NAMESPACE));
    }

    @Test
    public void statesComeFromTheReportedStatus() {
        assertEquals(1, controller.getPlayerState());
        assertEquals(0, controller.getIdleReason());
        assertFalse(controller.isActive());

        // Type 2 with duration 0 is reported as a live stream.
        receiver.load(new MediaInfo(2, 0), 0);
        receiver.stall();
        controller.requestStatus();
        assertTrue(controller.isLiveStream());
        assertTrue(controller.isBuffering());
        // Buffering pauses; a live stream stops instead (idle, reason 2), which counts as paused.
        controller.togglePlayback();
        assertEquals(1, controller.getPlayerState());
        assertEquals(2, controller.getIdleReason());
        assertTrue(controller.isPaused());
        // Idle plays.
        controller.togglePlayback();
        assertTrue(controller.isPlaying());
        assertEquals(Arrays.asList("GET_STATUS", "PAUSE", "PLAY"), channel.requests);
    }

    @Test
    public void positionIsEstimatedFromTheReportedOne() {
        assertEquals(0, controller.getApproximateStreamPosition());
        receiver.rate = 1.5;
        receiver.load(new MediaInfo(1, 60000), 10000);
        controller.requestStatus();
        advance(2000);
        // 10000 + 2000 ms × 1.5 = 13000.
        assertEquals(13000, controller.getApproximateStreamPosition());
        controller.togglePlayback();
        advance(5000);
        // While paused the position holds.
        assertEquals(13000, controller.getApproximateStreamPosition());
        controller.togglePlayback();
        advance(40000);
        // 13000 + 40000 × 1.5 = 73000, clamped to the 60000 duration.
        assertEquals(60000, controller.getApproximateStreamPosition());

        receiver.rate = -1;
        receiver.load(new MediaInfo(1, 60000), 1000);
        controller.requestStatus();
        advance(5000);
        // 1000 − 5000 × 1 is below zero, so it is clamped to 0.
        assertEquals(0, controller.getApproximateStreamPosition());
    }

    @Test
    public void failedRequestsGiveTheirStatus() throws IOException {
        controller.attachClient(null);
        // A missing client throws, whereas a disconnected one gives status 2100 in the result.
        IllegalStateException e = assertThrows(IllegalStateException.class, controller::togglePlayback);
        assertEquals("No connection", e.getMessage());

        controller.attachClient(client);
        client.disconnect();
        assertEquals(2100, code(controller.requestStatus()));
        client.connect();

        // The new client knows no media session yet, so play fails before anything is sent.
        receiver.load(new MediaInfo(1, 60000), 0);
        CastApiClient other = new CastApiClient();
        other.connect();
        controller.requestStatus();
        controller.attachClient(other);
        // Attaching another client puts the player state back to idle (1).
        assertEquals(1, controller.getPlayerState());
        assertEquals(2100, code(controller.execute(new PlayRequest(controller, other, null))));
        // The status request made while disconnected never reached the channel, so only one
        // request is listed.
        assertEquals(Arrays.asList("GET_STATUS"), channel.requests);
    }

    @Test
    public void progressListenersFollowTheReceiver() throws IOException {
        List<long[]> updates = new ArrayList<>();
        int[] runs = {0};
        // ProgressCallbackEntry is an inner class, hence controller.new. It is filed under the
        // same 1000 ms as its interval.
        RemoteMediaController.ProgressCallbackEntry entry = controller.new ProgressCallbackEntry();
        entry.controller = controller;
        entry.intervalMs = 1000;
        entry.listeners = new HashSet<>();
        entry.listeners.add((position, duration) -> updates.add(new long[] {position, duration}));
        entry.runnable = () -> runs[0]++;
        controller.progressCallbacks.put(1000L, entry);

        // Playing while the next item loads: the estimated position of the current item.
        receiver.load(new MediaInfo(1, 60000), 5000);
        receiver.loadNext(new MediaInfo(1, 30000));
        controller.requestStatus();
        assertTrue(entry.scheduled);
        // Scheduling calls the listeners at once with {position, duration}.
        assertArrayEquals(new long[] {5000, 60000}, updates.get(0));
        advance(1000);
        assertEquals(1, runs[0]);

        // Played to the end with the next item loading: 0 and the loading item's duration.
        advance(60000);
        controller.requestStatus();
        assertArrayEquals(new long[] {0, 30000}, updates.get(1));

        // Played to the end with nothing queued: inactive, so the entry is taken off the handler.
        receiver.load(new MediaInfo(1, 1000), 0);
        advance(2000);
        controller.requestStatus();
        assertFalse(controller.isActive());
        assertFalse(entry.scheduled);
        // An inactive status posts no update, so the count stays at two.
        assertEquals(2, updates.size());

        // Another client takes the posted runnable off the handler; the next status posts it again.
        receiver.load(new MediaInfo(1, 60000), 0);
        controller.requestStatus();
        CastApiClient other = new CastApiClient();
        other.connect();
        controller.attachClient(other);
        controller.requestStatus();
        // Counted from here, so earlier runs of the runnable do not affect the check.
        int before = runs[0];
        advance(1000);
        assertEquals(before + 1, runs[0]);
    }
}
