/*
 * Lists the int ids of the app's color resources for code that sets colors at run time. An id is
 * not a color itself. It must go through Resources.getColor or ContextCompat.getColor to become a
 * packed ARGB int before it reaches setters such as setTextColor; otherwise the id's own bits are
 * drawn as if they were a color. The fields are compile-time constants, so callers hold copies of
 * these values.
 */
package com.ixtetro.lessthanlover;

/**
 * Every id shares the prefix 0x7f09, made of the package byte 0x7f and the color type byte 0x09.
 * Only the low 16 bits differ, from 0x0000 for abc_search_url_text_normal up to 0x0088. On API 23
 * and later, Resources.getColor(int, Theme) or ContextCompat.getColor resolves these ids; the
 * one-argument Resources.getColor is deprecated there.
 */
public final class R$color
{
    /**
     * Because each id is a constant expression, it can serve as a case label in a switch. Two
     * cases naming fields with equal values would not compile, and the distinct values in this
     * class prevent that.
     */
    public static final int abc_search_url_text_normal = 0x7f090000;
    public static final int abc_search_url_text_pressed = 0x7f090001;
    public static final int abc_search_url_text_selected = 0x7f090002;
    public static final int action_bar_tittle_color = 0x7f090003;
    public static final int actionbar_bg_color = 0x7f090004;
    public static final int actionbar_devider_color = 0x7f090005;
    public static final int actionbar_selector_color = 0x7f090006;
    public static final int album_ui_bg = 0x7f090007;
    public static final int background_dark = 0x7f090008;
    public static final int bg_bottom_tip = 0x7f090009;
    public static final int bg_color_transparent = 0x7f09000a;
    public static final int bg_grey = 0x7f09000b;
    public static final int bg_red = 0x7f09000c;
    public static final int bg_warning = 0x7f09000d;
    public static final int black = 0x7f09000e;
    public static final int blue = 0x7f09000f;
    public static final int blue1 = 0x7f090010;
    public static final int bottom_notepad_panel_bg = 0x7f090011;
    public static final int bright_foreground_light = 0x7f090012;
    public static final int bright_foreground_light_disabled = 0x7f090013;
    public static final int button_background_blue = 0x7f090014;
    public static final int button_blue = 0x7f090015;
    public static final int button_enable_white = 0x7f090016;
    public static final int cadet_blue1 = 0x7f090017;
    public static final int ccp_alert_bg = 0x7f090018;
    public static final int ccp_attentoin_color = 0x7f090019;
    public static final int ccp_developer_normal = 0x7f09001a;
    public static final int ccp_developer_pressed = 0x7f09001b;
    public static final int ccp_experience_normal = 0x7f09001c;
    public static final int ccp_experience_pressed = 0x7f09001d;
    public static final int ccp_green = 0x7f09001e;
    public static final int ccp_green_alpha = 0x7f09001f;
    public static final int ccp_translucent_half = 0x7f090020;
    public static final int ccp_video_transparent = 0x7f090021;
    public static final int chatroom_user_displayname_color = 0x7f090022;
    /**
     * checkbox_text_color sits alphabetically between chatroom_user_displayname_color (0x22) and
     * common_popup_menu_list_divider (0x23), but it holds 0x88, which is 136 and the largest entry
     * in the class. Neighbouring names therefore say nothing about neighbouring ids.
     */
    public static final int checkbox_text_color = 0x7f090088;
    public static final int common_popup_menu_list_divider = 0x7f090023;
    public static final int coral = 0x7f090024;
    public static final int cyan3 = 0x7f090025;
    public static final int darkGrey = 0x7f090026;
    public static final int darkRed = 0x7f090027;
    public static final int dark_black = 0x7f090028;
    public static final int dark_orange = 0x7f090029;
    public static final int dark_red = 0x7f09002a;
    public static final int deep_sky_blue = 0x7f09002b;
    public static final int del_bg = 0x7f09002c;
    public static final int devideline_listview = 0x7f09002d;
    public static final int dialog_backgroud_full = 0x7f09002e;
    public static final int dialog_background = 0x7f09002f;
    public static final int dialog_btn_normal = 0x7f090030;
    public static final int dialog_btn_press = 0x7f090031;
    public static final int dialog_divider = 0x7f090032;
    public static final int dialog_item_normal = 0x7f090033;
    public static final int dialog_item_press = 0x7f090034;
    public static final int dialog_transparent = 0x7f090035;
    public static final int ec_grey_btn_color_disable = 0x7f090036;
    public static final int ec_grey_btn_color_normal = 0x7f090037;
    public static final int ec_grey_btn_color_pressed = 0x7f090038;
    public static final int ec_grey_btn_stroke_color_disable = 0x7f090039;
    public static final int ec_grey_btn_stroke_color_normal = 0x7f09003a;
    public static final int ec_grey_btn_stroke_color_pressed = 0x7f09003b;
    public static final int ec_normal_text_color_disable = 0x7f09003c;
    public static final int ec_voip_interface_text_color = 0x7f09003d;
    public static final int ec_voip_talk_bg_color = 0x7f09003e;
    public static final int edit_save_btn_color_click = 0x7f09003f;
    public static final int edit_save_btn_color_disable = 0x7f090040;
    public static final int footer_text_color = 0x7f090041;
    public static final int form_hint_text_color = 0x7f090042;
    public static final int ghost_white = 0x7f090043;
    /**
     * gray (0x44) and grey (0x47) are separate resources with separate ids. Swapping one name for
     * the other in a caller changes which resource is read.
     */
    public static final int gray = 0x7f090044;
    public static final int green_btn_color_disable = 0x7f090045;
    public static final int green_btn_color_pressed = 0x7f090046;
    public static final int grey = 0x7f090047;
    public static final int grey11 = 0x7f090048;
    public static final int grey21_transparent = 0x7f090049;
    public static final int grey_959595 = 0x7f09004a;
    public static final int grey_normal = 0x7f09004b;
    public static final int grey_press = 0x7f09004c;
    public static final int half_transparent = 0x7f09004d;
    public static final int half_transparent_brilliant_blue = 0x7f09004e;
    public static final int half_transparent_gray = 0x7f09004f;
    public static final int hint_color_white_bg = 0x7f090050;
    public static final int hint_text_color = 0x7f090051;
    public static final int hint_text_color_dark_bg = 0x7f090052;
    public static final int last_msg_tv_color = 0x7f090053;
    public static final int launcher_tab_text_color = 0x7f090054;
    public static final int launcher_tab_text_color_press = 0x7f090055;
    public static final int light_blue = 0x7f090056;
    public static final int light_text_color = 0x7f090057;
    public static final int lightblack = 0x7f090058;
    public static final int lightgrey = 0x7f090059;
    public static final int link_color = 0x7f09005a;
    public static final int list_devider_color = 0x7f09005b;
    public static final int list_divider = 0x7f09005c;
    public static final int menu_pressed_color = 0x7f09005d;
    public static final int navpage = 0x7f09005e;
    public static final int normal_text_color = 0x7f09005f;
    public static final int normal_text_color_disable = 0x7f090060;
    public static final int photo_add_bg = 0x7f090061;
    public static final int progress_horizontal_green = 0x7f090062;
    public static final int red_btn_color_disable = 0x7f090063;
    public static final int red_btn_color_normal = 0x7f090064;
    public static final int red_btn_color_pressed = 0x7f090065;
    /**
     * rippelColor is a color id with type byte 0x09 and is distinct from the attribute id
     * rippleColor (0x7f01002c). Passing one where the other is expected resolves the wrong
     * resource or none at all.
     */
    public static final int rippelColor = 0x7f090066;
    public static final int seprate_line = 0x7f090067;
    public static final int service_normal_color = 0x7f090068;
    public static final int small_line_color = 0x7f090069;
    public static final int tansprarent_black_54 = 0x7f09006a;
    public static final int tansprarent_black_87 = 0x7f09006b;
    public static final int tb_munion_item_force = 0x7f09006c;
    public static final int text_black_color = 0x7f09006d;
    public static final int text_content = 0x7f09006e;
    public static final int text_desc = 0x7f09006f;
    public static final int text_disabled = 0x7f090070;
    public static final int text_title = 0x7f090071;
    public static final int text_warning = 0x7f090072;
    public static final int tip_color = 0x7f090073;
    public static final int tomato = 0x7f090074;
    /**
     * As a worked example, 0x7f090075 splits into package 0x7f, type 0x09 and entry 0x0075, which
     * is 117. That makes it the 118th color when counting from entry 0.
     */
    public static final int transparent = 0x7f090075;
    public static final int transparent_grey = 0x7f090076;
    public static final int transparent_tomato_70 = 0x7f090077;
    public static final int umeng_socialize_color_group = 0x7f090078;
    public static final int umeng_socialize_comments_bg = 0x7f090079;
    public static final int umeng_socialize_divider = 0x7f09007a;
    public static final int umeng_socialize_edit_bg = 0x7f09007b;
    public static final int umeng_socialize_grid_divider_line = 0x7f09007c;
    public static final int umeng_socialize_list_item_bgcolor = 0x7f09007d;
    public static final int umeng_socialize_list_item_textcolor = 0x7f09007e;
    public static final int umeng_socialize_text_friends_list = 0x7f09007f;
    public static final int umeng_socialize_text_share_content = 0x7f090080;
    public static final int umeng_socialize_text_time = 0x7f090081;
    public static final int umeng_socialize_text_title = 0x7f090082;
    public static final int umeng_socialize_text_ucenter = 0x7f090083;
    public static final int umeng_socialize_ucenter_bg = 0x7f090084;
    public static final int voip_interface_text_color = 0x7f090085;
    public static final int white = 0x7f090086;
    /**
     * The 137 fields in this class take each entry from 0x00 to 0x88 exactly once.
     * white_color_disable at 0x87 comes last in name order but is not the largest id, since
     * checkbox_text_color holds 0x88.
     */
    public static final int white_color_disable = 0x7f090087;
}
