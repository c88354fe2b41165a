package cast.framework.media;

import android.os.IBinder;

/**
 * Media options of a cast session, as ConnectionStatusCreator reads them from a parcel: two class
 * names, the image picker's binder and the notification options.
 */
public final class a_2 {
    public final String receiverClassName;
    public final String activityClassName;
    public final IBinder imagePicker;
    public final d_2 notificationOptions;

    public a_2(String receiverClassName, String activityClassName, IBinder imagePicker,
            d_2 notificationOptions) {
        this.receiverClassName = receiverClassName;
        this.activityClassName = activityClassName;
        this.imagePicker = imagePicker;
        this.notificationOptions = notificationOptions;
    }
}
