/*
 * Rebuilds a CastMediaOptions from a safe-parcel stream. It reads each field header, uses its low
 * bits to pick which of four values to fill (two strings, a binder and nested
 * NotificationOptions), and skips any field it does not know. Once the end offset is reached, it
 * builds the object from whatever was found.
 */
package cast.framework.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a CastMediaOptions by reading field headers until the end offset. Fields missing from the parcel
 * stay null.
 */
public final class CastMediaOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String str1 = null;
        String str2 = null;
        IBinder iBinder = null;
        NotificationOptions data = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The low 16 bits of the header carry the field id. The same header is passed on so
            // each reader can find the field's size.
            switch (header & 65535) {
                case 2:
                    str1 = SafeParcelReader.createString(in, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(in, header);
                    break;
                case 4:
                    iBinder = SafeParcelReader.readIBinder(in, header);
                    break;
                case 5:
                    data = SafeParcelReader.createParcelable(in, header, NotificationOptions.CREATOR);
                    break;
                default:
                    // Skipping unknown ids lets a parcel carry extra fields without breaking this
                    // reader.
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end offset before the result is
        // built.
        SafeParcelReader.ensureAtEnd(in, end);
        return new CastMediaOptions(str1, str2, iBinder, data);
    }

    @Override
    public final Object[] newArray(int size) {
        // Supplies a typed array of the requested length, as Parcelable.Creator requires.
        return new CastMediaOptions[size];
    }
}
