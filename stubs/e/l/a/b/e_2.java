package e.l.a.b;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

/**
 * Stand-in for BoomMenu's boom button (com.nightonke:boommenu, not served): the button shown for
 * one builder, with its image (A), text (J) and sub-text (fa).
 */
public class e_2 extends Button {
    public int A;
    public String J;
    public String fa;

    public e_2(Context context) {
        super(context);
        setTextColor(Color.WHITE);
    }

    /** Shows the image A beside the text. */
    public void I() {
        setCompoundDrawablesWithIntrinsicBounds(A, 0, 0, 0);
    }

    /** Shows the text J (and the sub-text under it). */
    public void O() {
        setText(fa == null ? J : J + "\n" + fa);
    }

    /** Shows the sub-text fa under the text. */
    public void L() {
        O();
    }
}
