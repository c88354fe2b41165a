package cast.framework.media;

import android.os.IBinder;

import e.j.b.a.k.Av;

public final class NotificationActionsProxy extends Av implements NotificationActionsProvider {

    /**
     * Binds to the notification actions descriptor and declares no calls.
     */
    public NotificationActionsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.INotificationActionsProvider");
    }
}
