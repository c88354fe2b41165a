/*
 * Remote proxy bound to the notification actions provider descriptor. It declares no calls of its
 * own.
 */
package cast.framework.media;

import android.os.IBinder;

import com.google.android.aidl.BaseProxy;

public final class NotificationActionsProxy extends BaseProxy implements NotificationActionsProvider {

    public NotificationActionsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.INotificationActionsProvider");
    }
}
