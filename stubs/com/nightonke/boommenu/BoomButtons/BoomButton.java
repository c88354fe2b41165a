package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

/**
 * Stand-in for BoomMenu's boom button (com.nightonke:boommenu, not served): the button shown for
 * one builder, with its image, text and sub-text.
 */
public class BoomButton extends Button {
    public int normalImageRes;
    public String normalText;
    public String subNormalText;

    public BoomButton(Context context) {
        super(context);
        setTextColor(Color.WHITE);
    }

    /** Shows the image normalImageRes beside the text. */
    public void updateImage() {
        setCompoundDrawablesWithIntrinsicBounds(normalImageRes, 0, 0, 0);
    }

    /** Shows the text normalText (and the sub-text under it). */
    public void updateText() {
        setText(subNormalText == null ? normalText : normalText + "\n" + subNormalText);
    }

    /** Shows the sub-text subNormalText under the text. */
    public void updateSubText() {
        updateText();
    }
}
