package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Cast SDK's MediaMetadata (play-services-cast, not served): passed to an image
 * picker only, so it carries no fields.
 */
public class MediaMetadata implements Parcelable {
    public static final Parcelable.Creator<MediaMetadata> CREATOR = new Parcelable.Creator<MediaMetadata>() {
        @Override
        public MediaMetadata createFromParcel(Parcel in) {
            return new MediaMetadata();
        }

        @Override
        public MediaMetadata[] newArray(int size) {
            return new MediaMetadata[size];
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
