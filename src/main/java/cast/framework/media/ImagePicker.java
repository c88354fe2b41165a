package cast.framework.media;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Image picker: chooses the image of a media item to show. Its binder stub PickerStub answers the
 * IImagePicker calls with it.
 */
public abstract class ImagePicker {

    /** The image of metadata to show for this image type, or null. */
    public abstract WebImage onPickImage(MediaMetadata metadata, int type);

    /**
     * This is an inner class, so each stub is bound to the picker that created it.
     */
    public class PickerStub extends ImagePickerService.ImagePickerServiceStub {

        public WebImage onPickImage(MediaMetadata metadata, int type) {
            return ImagePicker.this.onPickImage(metadata, type);
        }

        @Override
        public IObjectWrapper getWrappedClientObject() {
            // This wraps the outer picker, not this stub.
            return ObjectWrapper.wrap(ImagePicker.this);
        }

        /**
         * Only the hint's type is used. Width and height are ignored, and null hints throw.
         */
        public WebImage onPickImage(MediaMetadata metadata, ImageHints hints) {
            return ImagePicker.this.onPickImage(metadata, hints.type);
        }
    }
}
