package app.handlers;

import brivemex.geststudenthecm.R;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.HamButton;

/**
 * Builds a BoomMenu ham button builder for each call and gives it the next image from a shared,
 * rotating list.
 */
public class HamButtonFactory {
    public static int[] imageIds = new int[]{
            R.drawable.gs_sans_fond,
            R.drawable.gs_sans_fond,
            R.drawable.gs_sans_fond,
            R.drawable.gs_sans_fond
    };
    public static int imageIndex = 0;

    static {
        new HamButtonFactory();
    }

    public HamButtonFactory() {
    }

    /**
     * Each call makes a new builder. Only the image index carries over between calls, so the image
     * depends on how many buttons were built before.
     */
    public static HamButton.Builder newBuilder(String title, String message) {
        HamButton.Builder builder = new HamButton.Builder();
        // cycle through the image list, starting over once the end is reached
        if (imageIndex >= imageIds.length) {
            // Using >= rather than == also recovers when imageIds is replaced by a shorter array,
            // since both fields are public.
            imageIndex = 0;
        }
        // The index is read, then advanced. With four images, the fifth call reads index 0 again.
        int imageRes = imageIds[imageIndex++];
        // Each property is written only when it differs, and any existing view is refreshed right
        // away so it matches the new value.
        if (builder.normalImageRes != imageRes) {
            builder.normalImageRes = imageRes;
            BoomButton view = builder.button();
            if (view != null) {
                view.normalImageRes = imageRes;
                view.updateImage();
            }
        }
        String currentTitle = builder.normalText;
        if (currentTitle == null || !currentTitle.equals(title)) {
            builder.normalText = title;
            BoomButton view = builder.button();
            if (view != null) {
                view.normalText = title;
                view.updateText();
            }
        }
        String currentMessage = builder.subNormalText;
        if (currentMessage == null || !currentMessage.equals(message)) {
            builder.subNormalText = message;
            BoomButton view = builder.button();
            if (view != null) {
                view.subNormalText = message;
                view.updateSubText();
            }
        }
        return builder;
    }
}
