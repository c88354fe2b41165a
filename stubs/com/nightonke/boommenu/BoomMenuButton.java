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

import e.l.a.b.e_2;
import e.l.a.b.f_2;

/**
 * Stand-in for BoomMenu's BoomMenuButton (com.nightonke:boommenu, not served): a round button
 * that, when clicked (or on a()), opens a dialog with one button per added builder; tapping one
 * closes the dialog and calls that builder's listener with its index.
 */
public class BoomMenuButton extends FrameLayout {
    private final List<f_2> builders = new ArrayList<f_2>();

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
                a();
            }
        });
    }

    /** Adds a button to the menu. */
    public void a(f_2 builder) {
        builders.add(builder);
    }

    /** Opens the menu. */
    public void a() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < builders.size(); i++) {
            final f_2 builder = builders.get(i);
            final int index = i;
            e_2 button = builder.build(getContext());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (builder.d != null) {
                        builder.d.a(index);
                    }
                }
            });
            list.addView(button, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setContentView(list);
        dialog.show();
    }
}
