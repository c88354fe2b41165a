/*
 * Rebuilds an ImageHints from a safe-parcel stream. The header loop reads the int fields by id and
 * skips any unknown id, then checks that the end was reached and passes the three values to the
 * constructor.
 */
package cast.framework.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds an ImageHints from three int fields with ids 2, 3 and 4. Any field missing from the parcel
 * stays 0.
 */
public final class ImageHintsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int first = 0;
        int second = 0;
        int third = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits select the field; the full header still goes to readInt to
            // locate its value.
            switch (65535 & header) {
                case 2:
                    first = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    second = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    third = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor arguments follow the field ids: id 2 first, id 3 second and id 4 third.
        return new ImageHints(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ImageHints[size];
    }

}
