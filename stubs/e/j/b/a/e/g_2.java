package e.j.b.a.e;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Cast SDK's MediaMetadata (play-services-cast, not served): passed to an image
 * picker only, so it carries no fields.
 */
public class g_2 implements Parcelable {
    public static final Parcelable.Creator<g_2> CREATOR = new Parcelable.Creator<g_2>() {
        @Override
        public g_2 createFromParcel(Parcel in) {
            return new g_2();
        }

        @Override
        public g_2[] newArray(int size) {
            return new g_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
