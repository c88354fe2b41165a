/*
 * Defines the image picker binder interface and its server-side stub. The stub decodes each
 * incoming transaction by code and forwards it to the ImagePicker.PickerStub implementation. Codes
 * 1 and 4 read media metadata plus either an int or image hints and reply with a WebImage. Code 2
 * returns the wrapped client object as a binder, and code 3 replies with a fixed integer.
 */
package cast.framework.media;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface ImagePickerService extends IInterface {

    IObjectWrapper getWrappedClientObject();

    public abstract class ImagePickerServiceStub extends BaseStub implements ImagePickerService {
        public ImagePickerServiceStub() {
            // Attaching under the descriptor lets queryLocalInterface in the same process return
            // this object instead of a proxy.
            attachInterface(this, "com.google.android.gms.cast.framework.media.IImagePicker");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // A true result means the transaction was already handled, so nothing more is read
            // from the parcel.
            if (routeToSuperOrEnforceInterface(code, data, reply, flags)) {
                return true;
            }

            WebImage result;
            switch (code) {
                case 1:
                    MediaMetadata metadata = Codecs.createParcelable(data, MediaMetadata.CREATOR);
                    int type = data.readInt();
                    // Every handled code casts this to ImagePicker.PickerStub. A stub of another type throws
                    // before any reply is written.
                    result = ((ImagePicker.PickerStub) this).onPickImage(metadata, type);
                    break;
                case 2:
                    IObjectWrapper wrapper = ((ImagePicker.PickerStub) this).getWrappedClientObject();
                    // The no-exception marker goes before the payload, matching the proxy, which
                    // reads the exception status before the wrapper.
                    reply.writeNoException();
                    Codecs.writeStrongBinder(reply, wrapper);
                    return true;
                case 3:
                    // the cast checks the implementation type before replying
                    ImagePicker.PickerStub picker = (ImagePicker.PickerStub) this;
                    reply.writeNoException();
                    reply.writeInt(11400208);
                    return true;
                case 4:
                    MediaMetadata metadata1 = Codecs.createParcelable(data, MediaMetadata.CREATOR);
                    // The hints are read after the metadata, so the caller must write them in
                    // that order.
                    ImageHints hints = Codecs.createParcelable(data, ImageHints.CREATOR);
                    result = ((ImagePicker.PickerStub) this).onPickImage(metadata1, hints);
                    break;
                default:
                    // Returning false tells Binder that the code was not recognised.
                    return false;
            }
            // Codes 1 and 4 share this reply: the no-exception marker, then the picked image
            // written as the return value.
            reply.writeNoException();
            Codecs.writeParcelableAsReturnValue(reply, result);
            return true;
        }
    }
}
