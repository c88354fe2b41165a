package com.nightonke.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.BoomButtonBuilder;

/**
 * Stand-in for BoomMenu's BoomMenuButton (com.nightonke:boommenu, not served): a round button
 * that, when clicked (or on boom()), opens a dialog with one button per added builder; tapping one
 * closes the dialog and calls that builder's listener with its index.
 */
public class BoomMenuButton extends FrameLayout {
    private final List<BoomButtonBuilder> builders = new ArrayList<BoomButtonBuilder>();

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFF8E24AA);
            setBackground(circle);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boom();
            }
        });
    }

    /** Adds a button to the menu. */
    public void addBuilder(BoomButtonBuilder builder) {
        builders.add(builder);
    }

    /** Opens the menu. */
    public void boom() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < builders.size(); i++) {
            final BoomButtonBuilder builder = builders.get(i);
            final int index = i;
            BoomButton button = builder.build(getContext());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (builder.onBMClickListener != null) {
                        builder.onBMClickListener.onBoomButtonClick(index);
                    }
                }
            });
            list.addView(button, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setContentView(list);
        dialog.show();
    }
}
