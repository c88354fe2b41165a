package com.google.android.gms.cast.internal;

import cast.framework.media.RemoteMediaController;

/**
 * Stand-in for the Cast SDK's remote media listener (not served): told each time the controller
 * sends a request.
 */
public interface SendingRequestListener extends RemoteMediaController.MediaListener {
    void onSendingRemoteMediaRequest();
}
