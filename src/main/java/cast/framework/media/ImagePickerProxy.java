/*
 * Client-side binder proxy for the image picker interface. Its only call writes the interface
 * token, sends transaction code 2 and turns the reply into an object wrapper.
 */
package cast.framework.media;

import android.os.IBinder;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.android.aidl.BaseProxy;

public final class ImagePickerProxy extends BaseProxy implements ImagePickerService {

    public ImagePickerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.IImagePicker");
    }

    @Override
    public final com.google.android.gms.dynamic.IObjectWrapper getWrappedClientObject() {
        // Uses transaction code 2, which the stub answers through getWrappedClientObject.
        return GeneratedOutlineSupport.readObjectWrapper(
                transactAndReadException(2, obtainAndWriteInterfaceToken()));
    }
}
