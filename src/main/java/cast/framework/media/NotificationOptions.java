package cast.framework.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Notification options of a cast session. Nothing here reads any of them, so the parcel carries
 * none.
 */
public final class NotificationOptions implements Parcelable {
    public static final Parcelable.Creator<NotificationOptions> CREATOR = new Parcelable.Creator<NotificationOptions>() {
        @Override
        public NotificationOptions createFromParcel(Parcel in) {
            // Nothing is read, matching writeToParcel, which writes nothing. A field added to one
            // needs the same in the other.
            return new NotificationOptions();
        }

        @Override
        public NotificationOptions[] newArray(int size) {
            return new NotificationOptions[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
