/*
 * Holds mutable drawing settings for a progress wheel, seeding sizes and color from resources in
 * the constructor and leaving wheel null for other code to set.
 */
package app.dialog.res;

import android.content.Context;

import com.pnikosis.materialishprogress.ProgressWheel;

public class ProgressState {
    public boolean spinning = true;
    public int circleWidth;
    public int circleRadius;
    public int strokeColor;
    public float barLength = 0.75f;

    public int startAngle;
    public int progress;
    public float targetProgress;

    public boolean animating;

    public ProgressWheel wheel;

    public ProgressState(Context context) {
        // Rounded pixel size plus one; getDimensionPixelOffset below truncates instead.
        circleWidth = context.getResources().getDimensionPixelSize(DimenRes.common_circle_width) + 1;
        strokeColor = context.getResources().getColor(ColorRes.success_stroke_color);
        startAngle = 0;
        progress = 0;
        animating = false;
        targetProgress = -1;
        circleRadius = context.getResources().getDimensionPixelOffset(DimenRes.progress_circle_radius);
    }
}
