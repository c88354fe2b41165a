package cast.framework.media;

import android.os.IBinder;

import e.j.b.a.k.Av;

public final class MediaNotificationServiceProxy extends Av implements MediaNotificationService {

    /**
     * The descriptor must equal the one asInterface queries, or local lookup fails.
     */
    public MediaNotificationServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.IMediaNotificationService");
    }
}
