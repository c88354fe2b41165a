package cast.framework.media;

import com.google.android.gms.cast.internal.MediaControlChannel;

/**
 * The controller's listener on its media channel: each status the receiver reports brings the
 * progress listeners up to date.
 */
public final class ChannelStatusListener implements MediaControlChannel.StatusListener {
    private final RemoteMediaController controller;

    public ChannelStatusListener(RemoteMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onStatusUpdated() {
        // This runs for every status update from the receiver. The controller is fixed for this
        // listener's whole life.
        RemoteMediaController.updateProgressListeners(controller);
    }
}
