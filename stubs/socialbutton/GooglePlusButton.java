package socialbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the socialbutton GooglePlusButton (library not identified, not served): a button in the
 * network's colour, reading "Google+" unless the layout gives it a text.
 */
public class GooglePlusButton extends Button {
    public GooglePlusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText("Google+");
        }
        setBackgroundColor(0xFFDD4B39);
        setTextColor(Color.WHITE);
    }
}
