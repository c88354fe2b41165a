/*
 * Holds fixed int identifiers for animation resources as compile-time constants, so each use is
 * copied into the calling class and a changed value takes effect only once callers are recompiled.
 */
package app.dialog.res;

final public class AnimRes {
    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;

    public static final int error_frame_in = 2130771992;

    public static final int error_x_in = 2130771993;
    public static final int modal_in = 2130772004;

    public static final int modal_out = 2130772005;
    public static final int success_bow_roate = 2130772016;
    public static final int success_mask_layout = 2130772017;
}
