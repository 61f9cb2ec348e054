/*
 * Maps each animation resource of the app to the int id that Android calls such as
 * AnimationUtils.loadAnimation take to load it. Each value is a compile-time constant, so code
 * that reads one copies the number into its own class file and must be rebuilt if the number
 * changes.
 */
package com.ixtetro.lessthanlover;

public final class R$anim
{
    public static final int cloud_back_translation = 0x7f050000;
    public static final int cloud_front_translation = 0x7f050001;
    public static final int heart_deblocking_step1 = 0x7f050002;
    public static final int heart_deblocking_step2 = 0x7f050003;
    public static final int heart_fly = 0x7f050004;
    public static final int heart_wave1 = 0x7f050005;
    public static final int heart_wave2 = 0x7f050006;
    public static final int heart_wave3 = 0x7f050007;
    public static final int no_animation = 0x7f050008;
    public static final int popup_fade_in = 0x7f050009;
    public static final int popup_fade_out = 0x7f05000a;
    public static final int popup_hide = 0x7f05000b;
    public static final int popup_show = 0x7f05000c;
    public static final int register_layout_fade_in = 0x7f05000d;
    public static final int share_fade_in = 0x7f05000e;
    public static final int umeng_socialize_fade_in = 0x7f05000f;
    public static final int umeng_socialize_fade_out = 0x7f050010;
    public static final int umeng_socialize_shareboard_animation_in = 0x7f050011;
    public static final int umeng_socialize_shareboard_animation_out = 0x7f050012;
    public static final int umeng_socialize_slide_in_from_bottom = 0x7f050013;
    public static final int umeng_socialize_slide_out_from_bottom = 0x7f050014;
    public static final int welcomepage_go_button_in = 0x7f050015;
    public static final int zoom_in = 0x7f050016;
    /**
     * The 24 ids here run from 0x7f050000 to 0x7f050017 in name order with no gap. For example,
     * zoom_out splits into package byte 0x7f, animation type byte 0x05 and entry 0x0017, which is
     * 23.
     */
    public static final int zoom_out = 0x7f050017;
}
