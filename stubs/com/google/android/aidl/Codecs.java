package com.google.android.aidl;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Play services binder codecs (not served): a Parcelable follows
 * a 0/1 presence flag, an interface is written as its binder.
 */
public final class Codecs {

    private Codecs() {
    }

    public static <T extends Parcelable> T createParcelable(Parcel in, Parcelable.Creator<T> creator) {
        return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }

    public static void writeStrongBinder(Parcel out, IInterface value) {
        out.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeParcelableAsReturnValue(Parcel out, Parcelable value) {
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            value.writeToParcel(out, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
    }
}
