/*
 * Binder interface for the media notification service. Its stub only offers asInterface, which
 * picks a local object or a remote proxy for a binder.
 */
package cast.framework.media;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.aidl.BaseStub;

public interface MediaNotificationService extends IInterface {

    public abstract class MediaNotificationServiceStub extends BaseStub implements MediaNotificationService {

        /**
         * Returns null for a null binder and the local object when it implements this interface.
         * Otherwise it wraps the binder in a new proxy on each call.
         */
        public static MediaNotificationService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder
                    .queryLocalInterface("com.google.android.gms.cast.framework.media.IMediaNotificationService");
            if (queryLocalInterface instanceof MediaNotificationService) {
                return (MediaNotificationService) queryLocalInterface;
            }
            return new MediaNotificationServiceProxy(binder);
        }
    }
}
