package socialbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the socialbutton FacebookButton (library not identified, not served): a button in the
 * network's colour, reading "Facebook" unless the layout gives it a text.
 */
public class FacebookButton extends Button {
    public FacebookButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText("Facebook");
        }
        setBackgroundColor(0xFF3B5998);
        setTextColor(Color.WHITE);
    }
}
