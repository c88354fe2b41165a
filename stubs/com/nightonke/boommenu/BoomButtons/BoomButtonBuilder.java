package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for BoomMenu's button builder base (com.nightonke:boommenu, not served): holds the
 * listener and the colour of the button it builds when the menu opens.
 */
public abstract class BoomButtonBuilder {
    public OnBMClickListener onBMClickListener;
    private int colorRes;
    private BoomButton button;

    /** Sets the button colour (a colour resource). */
    public BoomButtonBuilder normalColorRes(int colorRes) {
        this.colorRes = colorRes;
        if (button != null) {
            button.setBackgroundColor(ContextCompat.getColor(button.getContext(), colorRes));
        }
        return this;
    }

    /** The button last built for this builder, or null before the menu was first opened. */
    public BoomButton button() {
        return button;
    }

    /** Builds the button shown for this builder in the opened menu. */
    public BoomButton build(Context context) {
        button = new BoomButton(context);
        if (colorRes != 0) {
            button.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        }
        fill(button);
        return button;
    }

    protected abstract void fill(BoomButton button);
}
