package cast.framework.media;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Image picker: chooses the image of a media item to show. Its binder stub a_2 answers the
 * IImagePicker calls with it.
 */
public abstract class c_2 {

    /** The image of metadata to show for this image type, or null. */
    public abstract WebImage a(e.j.b.a.e.g_2 metadata, int type);

    public class a_2 extends ImagePickerService.ImagePickerServiceStub {

        public WebImage a(e.j.b.a.e.g_2 metadata, int type) {
            return c_2.this.a(metadata, type);
        }

        @Override
        public IObjectWrapper getImage() {
            return ObjectWrapper.wrap(c_2.this);
        }

        public WebImage a(e.j.b.a.e.g_2 metadata, b_2 hints) {
            return c_2.this.a(metadata, hints.type);
        }
    }
}
