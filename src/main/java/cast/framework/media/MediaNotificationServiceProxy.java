/*
 * Remote proxy for the media notification service descriptor. It adds no calls of its own.
 */
package cast.framework.media;

import android.os.IBinder;

import com.google.android.aidl.BaseProxy;

public final class MediaNotificationServiceProxy extends BaseProxy implements MediaNotificationService {

    public MediaNotificationServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.IMediaNotificationService");
    }
}
