package socialbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the socialbutton CircleCheckBox (library not identified, not served): a text with a
 * circle before it, filled when checked. It takes no clicks itself, so a list row around it does.
 */
public class CircleCheckBox extends TextView {
    public boolean checked;
    private final GradientDrawable circle = new GradientDrawable();

    public CircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        circle.setShape(GradientDrawable.OVAL);
        circle.setSize(size, size);
        circle.setStroke(size / 10, 0xFF757575);
        setCompoundDrawablePadding(size / 2);
        setCompoundDrawablesWithIntrinsicBounds(circle, null, null, null);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        circle.setColor(checked ? 0xFF43A047 : Color.TRANSPARENT);
        invalidate();
    }
}
