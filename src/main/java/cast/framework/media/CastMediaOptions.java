package cast.framework.media;

import android.os.IBinder;

/**
 * Media options of a cast session, as CastMediaOptionsCreator reads them from a parcel: two class
 * names, the image picker's binder and the notification options.
 */
public final class CastMediaOptions {
    /**
     * These are fields 2, 3, 4 and 5 of the parcel, in this order. Each one is null when its field
     * was absent.
     */
    public final String receiverClassName;
    public final String activityClassName;
    public final IBinder imagePicker;
    public final NotificationOptions notificationOptions;

    public CastMediaOptions(String receiverClassName, String activityClassName, IBinder imagePicker,
            NotificationOptions notificationOptions) {
        this.receiverClassName = receiverClassName;
        this.activityClassName = activityClassName;
        this.imagePicker = imagePicker;
        this.notificationOptions = notificationOptions;
    }
}
