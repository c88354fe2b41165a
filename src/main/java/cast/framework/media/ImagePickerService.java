package cast.framework.media;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.dynamic.IObjectWrapper;

import e.j.b.a.k.Bv;
import e.j.b.a.k.Cv;

public interface ImagePickerService extends IInterface {

    IObjectWrapper getImage();

    public abstract class ImagePickerServiceStub extends Bv implements ImagePickerService {
        public ImagePickerServiceStub() {
            attachInterface(this, "com.google.android.gms.cast.framework.media.IImagePicker");
        }

        /**
         * The base class handles a code first. Codes 1 and 4 write their result after the switch,
         * codes 2 and 3 reply inside it, and unknown codes return false. Reads must follow the
         * proxy's write order.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (zza(code, data, reply, flags)) {
                return true;
            }

            WebImage result;
            switch (code) {
                case 1:
                    e.j.b.a.e.g_2 metadata = Cv.a(data, e.j.b.a.e.g_2.CREATOR);
                    int type = data.readInt();
                    // Every handled code casts this to c_2.a_2. A stub of another type throws
                    // before any reply is written.
                    result = ((c_2.a_2) this).a(metadata, type);
                    break;
                case 2:
                    IObjectWrapper bitmap = ((c_2.a_2) this).getImage();
                    reply.writeNoException();
                    Cv.a(reply, bitmap);
                    return true;
                case 3:
                    // the cast checks the implementation type before replying
                    c_2.a_2 picker = (c_2.a_2) this;
                    reply.writeNoException();
                    reply.writeInt(11400208);
                    return true;
                case 4:
                    e.j.b.a.e.g_2 metadata1 = Cv.a(data, e.j.b.a.e.g_2.CREATOR);
                    // The listener is read after the metadata, so the caller must write them in
                    // that order.
                    b_2 listener = Cv.a(data, b_2.CREATOR);
                    result = ((c_2.a_2) this).a(metadata1, listener);
                    break;
                default:
                    return false;
            }
            reply.writeNoException();
            Cv.b(reply, result);
            return true;
        }
    }
}
