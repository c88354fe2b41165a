package socialbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the socialbutton TwitterButton (library not identified, not served): a button in the
 * network's colour, reading "Twitter" unless the layout gives it a text.
 */
public class TwitterButton extends Button {
    public TwitterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText("Twitter");
        }
        setBackgroundColor(0xFF1DA1F2);
        setTextColor(Color.WHITE);
    }
}
