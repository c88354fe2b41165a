package app.handlers;

import brivemex.geststudenthecm.R;
import e.l.a.b.k.a_2;
import e.l.a.b.e_2;

/**
 * Builds a dialog for each call and gives it the next image from a shared, rotating list.
 */
public class DialogBuilder {
    public static int[] imageIds = new int[]{
            R.drawable.gs_sans_fond,
            R.drawable.gs_sans_fond,
            R.drawable.gs_sans_fond,
            R.drawable.gs_sans_fond
    };
    public static int imageIndex = 0;

    static {
        new DialogBuilder();
    }

    public DialogBuilder() {
    }

    public static a_2 buildDialog(String title, String message) {
        a_2 builder = new a_2();
        // cycle through the image list, starting over once the end is reached
        if (imageIndex >= imageIds.length) {
            imageIndex = 0;
        }
        int imageRes = imageIds[imageIndex++];
        // Each property is written only when it differs, and any existing view is refreshed right
        // away so it matches the new value.
        if (builder.p != imageRes) {
            builder.p = imageRes;
            e_2 view = builder.a();
            if (view != null) {
                view.A = imageRes;
                view.I();
            }
        }
        String currentTitle = builder.A;
        if (currentTitle == null || !currentTitle.equals(title)) {
            builder.A = title;
            e_2 view = builder.a();
            if (view != null) {
                view.J = title;
                view.O();
            }
        }
        String currentMessage = builder.T;
        if (currentMessage == null || !currentMessage.equals(message)) {
            builder.T = message;
            e_2 view = builder.a();
            if (view != null) {
                view.fa = message;
                view.L();
            }
        }
        return builder;
    }
}
