/*
 * Holds the int ids of the custom XML attributes that the app's layouts and themes can set, for
 * reading those values in Java. A layout sets an attribute in XML. View code then fetches its
 * value through obtainStyledAttributes, or through a theme lookup with Theme.resolveAttribute,
 * keyed by these ids. The fields are public static final int constants, so callers copy the values
 * at compile time. A caller built against other values therefore reads the wrong attribute until
 * it is recompiled.
 */
package com.ixtetro.lessthanlover;

/**
 * Names are sorted by character code, with uppercase before lowercase, but the ids follow a
 * different order in which attributes sharing a prefix sit in one run. For example, the mlpb_
 * entries hold 0x7f010011 through 0x7f01001d even though other names fall between them
 * alphabetically.
 */
public final class R$attr
{
    /**
     * Ids start at entry 0. The 0x01 in the second byte marks the attribute type and is shared by
     * every id in this class, and the low 16 bits give the entry index.
     */
    public static final int CCPactionMenuTextAppearance = 0x7f010000;
    public static final int CCPactionMenuTextColor = 0x7f010001;
    /**
     * Spinner_DropDownTitle sorts before Spinner_item because 'D' precedes 'i' in character code,
     * yet its id is the larger one, 0x5f against 0x5e. Code must not rely on id order matching
     * name order.
     */
    public static final int Spinner_DropDownTitle = 0x7f01005f;
    public static final int Spinner_item = 0x7f01005e;
    public static final int SwipeBackLayoutStyle = 0x7f010002;
    public static final int attrBgSelectedLetter = 0x7f010003;
    public static final int attrIconCall = 0x7f010004;
    public static final int call_direct = 0x7f010066;
    public static final int ci_background = 0x7f01000d;
    public static final int ci_gravity = 0x7f01000f;
    public static final int ci_margin = 0x7f01000c;
    public static final int ci_mode = 0x7f010010;
    public static final int ci_radius = 0x7f01000b;
    public static final int ci_selected_background = 0x7f01000e;
    public static final int civ_border_color = 0x7f010008;
    public static final int civ_border_overlay = 0x7f010009;
    public static final int civ_border_width = 0x7f010007;
    public static final int civ_fill_color = 0x7f01000a;
    public static final int content_margin = 0x7f010027;
    public static final int content_marginBottom = 0x7f01002b;
    public static final int content_marginLeft = 0x7f010028;
    public static final int content_marginRight = 0x7f010029;
    public static final int content_marginTop = 0x7f01002a;
    public static final int cropviewMaxScale = 0x7f010020;
    public static final int cropviewMinScale = 0x7f010021;
    public static final int cropviewViewportHeaderFooterColor = 0x7f01001f;
    public static final int cropviewViewportHeightRatio = 0x7f01001e;
    public static final int dot_count = 0x7f010005;
    public static final int dot_selected = 0x7f010006;
    public static final int edge_flag = 0x7f010061;
    public static final int edge_size = 0x7f010060;
    public static final int emojiconSize = 0x7f010022;
    public static final int emojiconTextLength = 0x7f010024;
    public static final int emojiconTextStart = 0x7f010023;
    public static final int emojiconUseSystemDefault = 0x7f010025;
    public static final int foreground = 0x7f010026;
    public static final int form_hint = 0x7f010069;
    public static final int form_layout = 0x7f010067;
    public static final int form_title = 0x7f010068;
    public static final int item_accessoryType = 0x7f01006c;
    public static final int item_detailText = 0x7f01006b;
    public static final int item_showDivider = 0x7f01006d;
    public static final int item_titleText = 0x7f01006a;
    /**
     * layoutManager, spanCount, reverseLayout and stackFromEnd take the consecutive low values
     * 0x44 to 0x47, even though they are listed far apart here.
     */
    public static final int layoutManager = 0x7f010044;
    public static final int mlpb_arrow_height = 0x7f010018;
    public static final int mlpb_arrow_width = 0x7f010017;
    public static final int mlpb_background_color = 0x7f010012;
    public static final int mlpb_enable_circle_background = 0x7f010016;
    public static final int mlpb_inner_radius = 0x7f010011;
    public static final int mlpb_max = 0x7f01001a;
    public static final int mlpb_progress = 0x7f010019;
    public static final int mlpb_progress_color = 0x7f010013;
    public static final int mlpb_progress_stoke_width = 0x7f010014;
    public static final int mlpb_progress_text_color = 0x7f01001c;
    public static final int mlpb_progress_text_size = 0x7f01001b;
    public static final int mlpb_progress_text_visibility = 0x7f01001d;
    public static final int mlpb_show_arrow = 0x7f010015;
    public static final int ptrAnimationStyle = 0x7f010043;
    public static final int ptrDrawable = 0x7f01003d;
    public static final int ptrDrawableBottom = 0x7f01003f;
    public static final int ptrDrawableTop = 0x7f01003e;
    public static final int ptrHeaderBackground = 0x7f010038;
    public static final int ptrHeaderSubTextColor = 0x7f01003a;
    public static final int ptrHeaderTextAppearance = 0x7f010041;
    public static final int ptrHeaderTextColor = 0x7f010039;
    public static final int ptrMode = 0x7f01003b;
    public static final int ptrOverScroll = 0x7f010040;
    public static final int ptrRefreshableViewBackground = 0x7f010037;
    public static final int ptrShowIndicator = 0x7f01003c;
    public static final int ptrSubHeaderTextAppearance = 0x7f010042;
    public static final int ratio = 0x7f010065;
    public static final int reverseLayout = 0x7f010046;
    public static final int rippleAlpha = 0x7f01002f;
    public static final int rippleBackground = 0x7f010033;
    public static final int rippleColor = 0x7f01002c;
    public static final int rippleDelayClick = 0x7f010034;
    public static final int rippleDimension = 0x7f01002d;
    public static final int rippleDuration = 0x7f010030;
    public static final int rippleFadeDuration = 0x7f010031;
    public static final int rippleHover = 0x7f010032;
    public static final int rippleInAdapter = 0x7f010036;
    public static final int rippleOverlay = 0x7f01002e;
    public static final int ripplePersistent = 0x7f010035;
    public static final int riv_border_color = 0x7f010058;
    public static final int riv_border_width = 0x7f010057;
    public static final int riv_corner_radius = 0x7f010052;
    public static final int riv_corner_radius_bottom_left = 0x7f010055;
    public static final int riv_corner_radius_bottom_right = 0x7f010056;
    public static final int riv_corner_radius_top_left = 0x7f010053;
    public static final int riv_corner_radius_top_right = 0x7f010054;
    public static final int riv_mutate_background = 0x7f010059;
    public static final int riv_oval = 0x7f01005a;
    public static final int riv_tile_mode = 0x7f01005b;
    public static final int riv_tile_mode_x = 0x7f01005c;
    public static final int riv_tile_mode_y = 0x7f01005d;
    public static final int rv_alpha = 0x7f010048;
    public static final int rv_centered = 0x7f01004d;
    public static final int rv_color = 0x7f01004c;
    public static final int rv_framerate = 0x7f010049;
    public static final int rv_rippleDuration = 0x7f01004a;
    public static final int rv_ripplePadding = 0x7f01004f;
    public static final int rv_type = 0x7f01004e;
    public static final int rv_zoom = 0x7f010050;
    public static final int rv_zoomDuration = 0x7f01004b;
    public static final int rv_zoomScale = 0x7f010051;
    public static final int shadow_bottom = 0x7f010064;
    public static final int shadow_left = 0x7f010062;
    public static final int shadow_right = 0x7f010063;
    public static final int spanCount = 0x7f010045;
    /**
     * The 110 ids in this class cover every value from 0x7f010000 to 0x7f01006d exactly once,
     * ending with item_showDivider at 0x6d, which is 109. Any further attribute needs a value not
     * already used here, because two attributes sharing an id cannot be told apart in a lookup.
     */
    public static final int stackFromEnd = 0x7f010047;
}
