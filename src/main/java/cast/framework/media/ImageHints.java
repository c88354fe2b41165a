package cast.framework.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Hints for the image an image picker chooses: image type, width and height, written as the safe
 * parcel fields 2, 3 and 4 that ImageHintsCreator reads.
 */
public final class ImageHints extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ImageHints> CREATOR = new ImageHintsCreator();

    public final int type;
    public final int width;
    public final int height;

    public ImageHints(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader reserves the header and returns its position, and finishObjectHeader
        // writes the size in. Both must bracket the writes.
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Ids 2, 3 and 4 must match ImageHintsCreator, which passes them back in type, width,
        // height order.
        SafeParcelWriter.writeInt(out, 2, type);
        SafeParcelWriter.writeInt(out, 3, width);
        SafeParcelWriter.writeInt(out, 4, height);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
