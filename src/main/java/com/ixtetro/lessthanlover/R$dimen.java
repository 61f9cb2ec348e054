/*
 * Lists the int ids of the app's dimension resources, the sizes and paddings that code reads at
 * run time. An id goes through Resources.getDimension, getDimensionPixelSize or
 * getDimensionPixelOffset, which return the value already scaled to pixels for the current
 * display, so callers must not scale the result again. The fields are compile-time constants, so
 * callers keep copies of these values.
 */
package com.ixtetro.lessthanlover;

/**
 * All ids share the prefix 0x7f07, and the 62 fields fill entries 0x00 to 0x3d with no gap and no
 * repeat.
 */
public final class R$dimen
{
    public static final int BasicPaddingSize = 0x7f070001;
    public static final int ChattingFootEditMaxHeigh = 0x7f070002;
    public static final int ChattingFootEditMinHeigh = 0x7f070003;
    public static final int ChattingFootPaddingBottom = 0x7f070004;
    public static final int ChattingFootSendHeight = 0x7f070005;
    public static final int ChattingFootSendMargin = 0x7f070006;
    public static final int ChattingFootSendMinWidth = 0x7f070007;
    public static final int ChattingFootSmallerPadding = 0x7f070008;
    public static final int ChattingFootVoiceHeight = 0x7f070009;
    public static final int Emoji_icon_size = 0x7f07000a;
    public static final int HintTextSize = 0x7f07000b;
    public static final int InputEditTextMinHeight = 0x7f07000c;
    public static final int LittlePadding = 0x7f07000d;
    public static final int NormalTextSize = 0x7f07000e;
    public static final int OneDPPadding = 0x7f07000f;
    public static final int SmallPadding = 0x7f070010;
    /**
     * activity_horizontal_margin holds entry 0x0000, the lowest, even though uppercase names are
     * listed before it, because this listing follows name order and not id order.
     * activity_vertical_margin, next in name order, is 0x11, which is 17.
     */
    public static final int activity_horizontal_margin = 0x7f070000;
    public static final int activity_vertical_margin = 0x7f070011;
    public static final int alphabet_size = 0x7f070012;
    public static final int bottom_tab_height = 0x7f070013;
    public static final int btn_height = 0x7f070014;
    public static final int contact_photo_height = 0x7f070015;
    public static final int contact_photo_text_size = 0x7f070016;
    public static final int contact_photo_width = 0x7f070017;
    public static final int corner_radius = 0x7f070018;
    public static final int dialpad_icon_height = 0x7f070019;
    public static final int dialpad_icon_width = 0x7f07001a;
    public static final int dialpad_margin_left = 0x7f07001b;
    public static final int dialpad_margin_right = 0x7f07001c;
    public static final int dialpad_row_height = 0x7f07001d;
    public static final int division_line_height = 0x7f07001e;
    public static final int height_for_spinner_and_edittext_and_btn = 0x7f07001f;
    public static final int icon_height = 0x7f070020;
    public static final int icon_width = 0x7f070021;
    public static final int index_key_height = 0x7f070022;
    public static final int index_key_text_size = 0x7f070023;
    public static final int index_key_width = 0x7f070024;
    public static final int index_value_height = 0x7f070025;
    public static final int index_value_text_size = 0x7f070026;
    public static final int index_value_width = 0x7f070027;
    public static final int index_view_height = 0x7f070028;
    public static final int index_view_width = 0x7f070029;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07002a;
    public static final int list_item_height = 0x7f07002b;
    public static final int margin = 0x7f07002c;
    public static final int margin_bottom = 0x7f07002d;
    public static final int margin_left = 0x7f07002e;
    public static final int margin_right = 0x7f07002f;
    public static final int margin_top = 0x7f070030;
    public static final int navigation_bar_height = 0x7f070031;
    /**
     * one_dp holds an id, not a size: 0x7f070032 splits into package 0x7f, type 0x07 and entry 50.
     * Used directly as a size, the field would give more than two billion pixels, since the full
     * value is 2131165234.
     */
    public static final int one_dp = 0x7f070032;
    public static final int padding = 0x7f070033;
    public static final int padding_bottom = 0x7f070034;
    public static final int padding_left = 0x7f070035;
    public static final int padding_right = 0x7f070036;
    public static final int padding_top = 0x7f070037;
    public static final int title_height = 0x7f070038;
    public static final int umeng_socialize_pad_window_height = 0x7f070039;
    public static final int umeng_socialize_pad_window_width = 0x7f07003a;
    public static final int user_image_height = 0x7f07003b;
    public static final int user_image_radius = 0x7f07003c;
    /**
     * user_image_width at 0x3d, which is 61, is the highest entry. Its pixel value depends on the
     * device density, so two devices can return different sizes for the same id.
     */
    public static final int user_image_width = 0x7f07003d;
}
