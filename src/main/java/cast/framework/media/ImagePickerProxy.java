package cast.framework.media;

import android.os.IBinder;

import e.j.b.a.k.Av;

public final class ImagePickerProxy extends Av implements ImagePickerService {

    public ImagePickerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.IImagePicker");
    }

    @Override
    public final com.google.android.gms.dynamic.IObjectWrapper getWrappedClientObject() {
        // Uses transaction code 2, which the stub answers through getWrappedClientObject.
        return e.c.a.a.a_2.a(a(2, g()));
    }
}
