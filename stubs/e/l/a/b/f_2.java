package e.l.a.b;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for BoomMenu's button builder base (com.nightonke:boommenu, not served): holds the
 * listener (d) and the colour of the button it builds when the menu opens.
 */
public abstract class f_2 {
    public m d;
    private int colorRes;
    private e_2 button;

    /** Sets the button colour (a colour resource). */
    public f_2 b(int colorRes) {
        this.colorRes = colorRes;
        if (button != null) {
            button.setBackgroundColor(ContextCompat.getColor(button.getContext(), colorRes));
        }
        return this;
    }

    /** The button last built for this builder, or null before the menu was first opened. */
    public e_2 a() {
        return button;
    }

    /** Builds the button shown for this builder in the opened menu. */
    public e_2 build(Context context) {
        button = new e_2(context);
        if (colorRes != 0) {
            button.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        }
        fill(button);
        return button;
    }

    protected abstract void fill(e_2 button);
}
