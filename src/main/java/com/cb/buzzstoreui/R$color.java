/*
 * Maps color resource names to the int IDs that the platform resource system uses to look them up
 * at run time, and holds no logic and no state beyond these constants. Each value is a handle
 * rather than an ARGB color: a caller passes a field such as R$color.white to a Resources or
 * Context lookup, which returns the color or color state list for the current configuration. The
 * fields are static final ints and the constructor is private, so no instance is ever needed and
 * the compiler copies each value into the code that reads it. In this listing, values rise as the
 * names advance in character-code order, and a few numbers in the range have no field.
 */
package com.cb.buzzstoreui;

/**
 * There are no methods, so nothing here depends on call order; final and the private constructor
 * keep the class from being subclassed or instantiated. Every field is a static final int set from
 * a literal, so javac treats it as a compile-time constant and copies the number into each class
 * that reads it. A changed value here reaches a caller only once that caller is recompiled. The
 * same property lets these fields serve as case labels in a switch statement.
 */
public final class R$color {
    /**
     * Lowest value in the table. In the platform's package-type-entry resource ID layout,
     * 0x7f060000 splits into package byte 0x7f, type byte 0x06 and entry index 0x0000; in decimal
     * it is 127 × 16777216 + 6 × 65536 = 2131099648. Every field here shares the 0x7f06 upper
     * half, so only the low 16 bits tell entries apart. The Color_100_ names sort first because
     * uppercase 'C' (67) is below every lowercase letter.
     */
    public static final int Color_100_835BFF = 0x7f060000;
    public static final int Color_100_E4E6ED = 0x7f060001;
    public static final int Color_100_F2F2F2 = 0x7f060002;
    public static final int Color_100_F9F4FF = 0x7f060003;
    /**
     * Distinct from color_FFAC02 further down: this field is 0x7f060004 and that one is
     * 0x7f0600c1. Moving a view from one name to the other changes which resource is looked up,
     * whatever colors the two resolve to.
     */
    public static final int Color_100_FFAC02 = 0x7f060004;
    /**
     * Dark and light variants sit next to each other and differ by one (0x7f060005 and
     * 0x7f060006). Nothing in this class picks between them by theme; the caller chooses the field
     * to pass.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060005;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060006;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060007;
    public static final int abc_btn_colored_text_material = 0x7f060008;
    public static final int abc_color_highlight_material = 0x7f060009;
    public static final int abc_decor_view_status_guard = 0x7f06000a;
    public static final int abc_decor_view_status_guard_light = 0x7f06000b;
    public static final int abc_hint_foreground_material_dark = 0x7f06000c;
    public static final int abc_hint_foreground_material_light = 0x7f06000d;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000e;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000f;
    public static final int abc_primary_text_material_dark = 0x7f060010;
    public static final int abc_primary_text_material_light = 0x7f060011;
    /**
     * A name that is a prefix of others sorts before them, so the bare entry gets 0x12 and the
     * _normal, _pressed and _selected entries follow at 0x13, 0x14 and 0x15.
     */
    public static final int abc_search_url_text = 0x7f060012;
    public static final int abc_search_url_text_normal = 0x7f060013;
    public static final int abc_search_url_text_pressed = 0x7f060014;
    public static final int abc_search_url_text_selected = 0x7f060015;
    public static final int abc_secondary_text_material_dark = 0x7f060016;
    public static final int abc_secondary_text_material_light = 0x7f060017;
    public static final int abc_tint_btn_checkable = 0x7f060018;
    public static final int abc_tint_default = 0x7f060019;
    public static final int abc_tint_edittext = 0x7f06001a;
    public static final int abc_tint_seek_thumb = 0x7f06001b;
    public static final int abc_tint_spinner = 0x7f06001c;
    public static final int abc_tint_switch_track = 0x7f06001d;
    public static final int accent_material_dark = 0x7f06001e;
    public static final int accent_material_light = 0x7f06001f;
    /**
     * The al_exo_ entries and the exo_ entries further down share suffixes but have separate IDs;
     * al_exo_white is 0x7f060026 (entry 38) and exo_white is 0x7f060133 (entry 307). Looking up
     * one never returns the resource behind the other.
     */
    public static final int al_exo_black_opacity_60 = 0x7f060020;
    public static final int al_exo_black_opacity_70 = 0x7f060021;
    public static final int al_exo_bottom_bar_background = 0x7f060022;
    public static final int al_exo_edit_mode_background_color = 0x7f060023;
    public static final int al_exo_error_message_background_color = 0x7f060024;
    public static final int al_exo_styled_error_message_background = 0x7f060025;
    public static final int al_exo_white = 0x7f060026;
    public static final int al_exo_white_opacity_70 = 0x7f060027;
    public static final int androidx_core_ripple_material_light = 0x7f060028;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060029;
    /**
     * Digits inside a name, such as 40000000 or 999999 in the entries below, are part of the
     * identifier only. The field anythink_color_40000000 holds 0x7f06002f, and the actual color
     * comes from the resource lookup, so a name cannot be relied on to describe the color it
     * resolves to.
     */
    public static final int anythink_black_66 = 0x7f06002a;
    public static final int anythink_black_alpha_50 = 0x7f06002b;
    public static final int anythink_cm_color_999999 = 0x7f06002c;
    public static final int anythink_cm_feedback_dialog_chice_bg_pressed = 0x7f06002d;
    public static final int anythink_cm_feedback_rb_text_color_color_list = 0x7f06002e;
    public static final int anythink_color_40000000 = 0x7f06002f;
    public static final int anythink_color_73000000 = 0x7f060030;
    public static final int anythink_color_99000000 = 0x7f060031;
    public static final int anythink_color_999999 = 0x7f060032;
    /**
     * The double underscore puts this entry after color_999999 and before color_cc000000 because
     * '_' (95) lies between '9' (57) and 'c' (99) in character order.
     */
    public static final int anythink_color__confirm_dialog_continue = 0x7f060033;
    public static final int anythink_color_cc000000 = 0x7f060034;
    public static final int anythink_color_cccccc = 0x7f060035;
    public static final int anythink_color_confirm_dialog_line = 0x7f060036;
    public static final int anythink_color_d9ffffff = 0x7f060037;
    public static final int anythink_color_ff000000 = 0x7f060038;
    public static final int anythink_color_reload_button = 0x7f060039;
    public static final int anythink_color_spread = 0x7f06003a;
    public static final int anythink_common_white = 0x7f06003b;
    public static final int anythink_dailog_background_color = 0x7f06003c;
    public static final int anythink_dd_grey = 0x7f06003d;
    public static final int anythink_ee_grey = 0x7f06003e;
    public static final int anythink_reward_black = 0x7f06003f;
    public static final int anythink_reward_cta_bg = 0x7f060040;
    public static final int anythink_reward_desc_textcolor = 0x7f060041;
    public static final int anythink_reward_endcard_hor_bg = 0x7f060042;
    public static final int anythink_reward_endcard_land_bg = 0x7f060043;
    public static final int anythink_reward_endcard_line_bg = 0x7f060044;
    public static final int anythink_reward_endcard_vast_bg = 0x7f060045;
    public static final int anythink_reward_kiloo_background = 0x7f060046;
    public static final int anythink_reward_minicard_bg = 0x7f060047;
    public static final int anythink_reward_six_black_transparent = 0x7f060048;
    public static final int anythink_reward_title_textcolor = 0x7f060049;
    public static final int anythink_reward_white = 0x7f06004a;
    public static final int anythink_splash_background_color = 0x7f06004b;
    public static final int anythink_splash_count_time_skip_text_color = 0x7f06004c;
    public static final int anythink_splash_cta_color_single = 0x7f06004d;
    public static final int anythink_video_common_alertview_bg = 0x7f06004e;
    public static final int anythink_video_common_alertview_cancel_button_bg_default = 0x7f06004f;
    public static final int anythink_video_common_alertview_cancel_button_bg_pressed = 0x7f060050;
    public static final int anythink_video_common_alertview_cancel_button_textcolor = 0x7f060051;
    public static final int anythink_video_common_alertview_confirm_button_bg_default = 0x7f060052;
    public static final int anythink_video_common_alertview_confirm_button_bg_pressed = 0x7f060053;
    public static final int anythink_video_common_alertview_confirm_button_textcolor = 0x7f060054;
    public static final int anythink_video_common_alertview_content_textcolor = 0x7f060055;
    public static final int anythink_video_common_alertview_feedback_rb_bg = 0x7f060056;
    public static final int anythink_video_common_alertview_title_textcolor = 0x7f060057;
    /**
     * Mixed-case names follow character codes too: adBadgeTextColor (0x58) comes before
     * adControlbutton (0x59) because 'B' (66) is below 'C' (67).
     */
    public static final int applovin_sdk_adBadgeTextColor = 0x7f060058;
    public static final int applovin_sdk_adControlbutton_brightBlueColor = 0x7f060059;
    public static final int applovin_sdk_brand_color = 0x7f06005a;
    public static final int applovin_sdk_brand_color_dark = 0x7f06005b;
    public static final int applovin_sdk_checkmarkColor = 0x7f06005c;
    public static final int applovin_sdk_consentFlowGdprAccentActiveColor = 0x7f06005d;
    public static final int applovin_sdk_consentFlowGdprAccentColor = 0x7f06005e;
    public static final int applovin_sdk_consentFlowGdprAccentDisabledColor = 0x7f06005f;
    public static final int applovin_sdk_consentFlowGdprBackground = 0x7f060060;
    public static final int applovin_sdk_consentFlowGdprSwitchThumb = 0x7f060061;
    public static final int applovin_sdk_consentFlowGdprSwitchTrackDisabled = 0x7f060062;
    public static final int applovin_sdk_consentFlowGdprTextColor = 0x7f060063;
    public static final int applovin_sdk_ctaButtonColor = 0x7f060064;
    public static final int applovin_sdk_ctaButtonPressedColor = 0x7f060065;
    public static final int applovin_sdk_disclosureButtonColor = 0x7f060066;
    public static final int applovin_sdk_greenColor = 0x7f060067;
    public static final int applovin_sdk_listViewBackground = 0x7f060068;
    public static final int applovin_sdk_listViewSectionTextColor = 0x7f060069;
    public static final int applovin_sdk_starColor = 0x7f06006a;
    public static final int applovin_sdk_textColorPrimary = 0x7f06006b;
    public static final int applovin_sdk_textColorPrimaryDark = 0x7f06006c;
    public static final int applovin_sdk_textColorSecondaryDark = 0x7f06006d;
    public static final int applovin_sdk_warningColor = 0x7f06006e;
    public static final int applovin_sdk_xmarkColor = 0x7f06006f;
    public static final int background_floating_material_dark = 0x7f060070;
    public static final int background_floating_material_light = 0x7f060071;
    public static final int background_material_dark = 0x7f060072;
    public static final int background_material_light = 0x7f060073;
    /**
     * Names ending in digits sort as text, not as numbers: black3 is 0x77, black30 is 0x78 and
     * black4 is 0x79. Callers must not read a numeric scale into the order of these IDs.
     */
    public static final int black = 0x7f060074;
    public static final int black1 = 0x7f060075;
    public static final int black2 = 0x7f060076;
    public static final int black3 = 0x7f060077;
    public static final int black30 = 0x7f060078;
    public static final int black4 = 0x7f060079;
    public static final int black60 = 0x7f06007a;
    public static final int black70 = 0x7f06007b;
    /**
     * These follow black70 because '_' (95) sorts after '7' (55), and blake121212 comes after all
     * of them because 'c' is below 'k' in the fifth character.
     */
    public static final int black_translate_10 = 0x7f06007c;
    public static final int black_translate_40 = 0x7f06007d;
    public static final int black_translate_50 = 0x7f06007e;
    public static final int black_translate_70 = 0x7f06007f;
    public static final int black_translate_80 = 0x7f060080;
    public static final int blake121212 = 0x7f060081;
    public static final int blue = 0x7f060082;
    public static final int bottom_container_bg = 0x7f060083;
    public static final int bright_foreground_disabled_material_dark = 0x7f060084;
    public static final int bright_foreground_disabled_material_light = 0x7f060085;
    public static final int bright_foreground_inverse_material_dark = 0x7f060086;
    public static final int bright_foreground_inverse_material_light = 0x7f060087;
    public static final int bright_foreground_material_dark = 0x7f060088;
    public static final int bright_foreground_material_light = 0x7f060089;
    public static final int browser_actions_bg_grey = 0x7f06008a;
    public static final int browser_actions_divider_color = 0x7f06008b;
    public static final int browser_actions_text_color = 0x7f06008c;
    public static final int browser_actions_title_color = 0x7f06008d;
    public static final int button_material_dark = 0x7f06008e;
    public static final int button_material_light = 0x7f06008f;
    public static final int cardview_dark_background = 0x7f060090;
    public static final int cardview_light_background = 0x7f060091;
    public static final int cardview_shadow_end_color = 0x7f060092;
    public static final int cardview_shadow_start_color = 0x7f060093;
    public static final int checkbox_themeable_attribute_color = 0x7f060094;
    /**
     * The camel-case color names precede color_0 because uppercase letters (65–90) sort below '_'
     * (95); colorPrimaryDark is 0x98 and color_0 is 0x99.
     */
    public static final int colorAccent = 0x7f060095;
    public static final int colorPrimartText = 0x7f060096;
    public static final int colorPrimary = 0x7f060097;
    public static final int colorPrimaryDark = 0x7f060098;
    /**
     * Like every field here, this group holds resource IDs, not colors. color_FFAC02, for example,
     * holds 0x7f0600c1, which is 2131099841 in decimal. Passing that number to a method that
     * expects ARGB bits would use the ID's own bits as a color. Resolve it through
     * Resources.getColor or getColorStateList first.
     */
    public static final int color_0 = 0x7f060099;
    public static final int color_00344A = 0x7f06009a;
    /**
     * color_100_00012e sorts before color_10_black because the fourth character after "color_" is
     * '0' (48) in one and '_' (95) in the other.
     */
    public static final int color_100_00012e = 0x7f06009b;
    public static final int color_100_333333 = 0x7f06009c;
    public static final int color_100_999999 = 0x7f06009d;
    public static final int color_100_F7F7F7 = 0x7f06009e;
    public static final int color_10_black = 0x7f06009f;
    public static final int color_128CF0 = 0x7f0600a0;
    public static final int color_191722 = 0x7f0600a1;
    public static final int color_1A0A43 = 0x7f0600a2;
    public static final int color_20_00012e = 0x7f0600a3;
    public static final int color_212121 = 0x7f0600a4;
    public static final int color_21CBC5 = 0x7f0600a5;
    public static final int color_2ABCF9 = 0x7f0600a6;
    public static final int color_3 = 0x7f0600a7;
    public static final int color_30_333333 = 0x7f0600a8;
    public static final int color_30_black = 0x7f0600a9;
    public static final int color_30_white = 0x7f0600aa;
    public static final int color_343333 = 0x7f0600ab;
    public static final int color_3a56f5 = 0x7f0600ac;
    public static final int color_40_00012e = 0x7f0600ad;
    public static final int color_50_black = 0x7f0600ae;
    /**
     * color_55f (0xaf) comes before color_5_00012e (0xb0) because '5' (53) is below '_' (95) at
     * the position where the names first differ.
     */
    public static final int color_55f = 0x7f0600af;
    public static final int color_5_00012e = 0x7f0600b0;
    public static final int color_6 = 0x7f0600b1;
    public static final int color_60_00012e = 0x7f0600b2;
    public static final int color_653AFF = 0x7f0600b3;
    public static final int color_80_00012e = 0x7f0600b4;
    /**
     * Separate from Color_100_835BFF at the top (0x7f060000). Java names are case-sensitive and
     * the two names also differ in their middle part, so they are two independent lookups.
     */
    public static final int color_835BFF = 0x7f0600b5;
    public static final int color_875200 = 0x7f0600b6;
    public static final int color_8D3300 = 0x7f0600b7;
    public static final int color_9 = 0x7f0600b8;
    public static final int color_A28D09 = 0x7f0600b9;
    public static final int color_EFEEF3 = 0x7f0600ba;
    public static final int color_F42EEB = 0x7f0600bb;
    public static final int color_FD2858 = 0x7f0600bc;
    public static final int color_FE4D4D = 0x7f0600bd;
    /**
     * The value after color_FE4D4D (0x7f0600bd) is 0x7f0600bf; no field here holds 0x7f0600be. An
     * ID therefore cannot be derived from its neighbour by adding one.
     */
    public static final int color_FF42CB = 0x7f0600bf;
    public static final int color_FF52E8 = 0x7f0600c0;
    public static final int color_FFAC02 = 0x7f0600c1;
    public static final int color_FFF277 = 0x7f0600c2;
    public static final int color_FFFAE1 = 0x7f0600c3;
    /**
     * Lowercase names such as color_ae start after the uppercase hex-style names because 'a' (97)
     * is above 'F' (70).
     */
    public static final int color_ae = 0x7f0600c4;
    public static final int color_age = 0x7f0600c5;
    public static final int color_b557FD = 0x7f0600c6;
    public static final int color_b5b5b5 = 0x7f0600c7;
    public static final int color_c = 0x7f0600c8;
    public static final int color_coins = 0x7f0600c9;
    public static final int color_df = 0x7f0600ca;
    /**
     * Another skipped number: color_df is 0x7f0600ca and this field is 0x7f0600cc, so 0x7f0600cb
     * has no field.
     */
    public static final int color_e4e6ed = 0x7f0600cc;
    public static final int color_ex_data = 0x7f0600cd;
    public static final int color_f = 0x7f0600ce;
    public static final int color_f1 = 0x7f0600cf;
    public static final int color_f2 = 0x7f0600d0;
    public static final int color_f3 = 0x7f0600d1;
    public static final int color_f7 = 0x7f0600d2;
    public static final int color_f7f8fa = 0x7f0600d3;
    public static final int color_f9e45b = 0x7f0600d4;
    public static final int color_ff2d2b = 0x7f0600d5;
    public static final int color_ff6a00 = 0x7f0600d6;
    public static final int color_ffb101 = 0x7f0600d7;
    public static final int color_white_10 = 0x7f0600d8;
    public static final int color_white_50 = 0x7f0600d9;
    public static final int color_white_60 = 0x7f0600da;
    public static final int color_white_80 = 0x7f0600db;
    public static final int color_white_90 = 0x7f0600dc;
    /**
     * The sequence jumps from 0x7f0600dc to 0x7f0600ea, leaving 13 numbers (0xdd–0xe9) without a
     * field. Together with the single skips at 0xbe, 0xcb and 0x142, that accounts for 16 of the
     * 644 numbers from 0x0000 to 0x0283, which leaves the 628 fields in this class.
     */
    public static final int com_ycuwq_datepicker_divider = 0x7f0600ea;
    public static final int com_ycuwq_datepicker_selectedTextColor = 0x7f0600eb;
    /**
     * The bare _dark and _light names precede their _default, _disabled, _focused and _pressed
     * variants because a prefix sorts first; the suffixes then run in letter order.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f0600ec;
    public static final int common_google_signin_btn_text_dark_default = 0x7f0600ed;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f0600ee;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0600ef;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f0600f0;
    public static final int common_google_signin_btn_text_light = 0x7f0600f1;
    public static final int common_google_signin_btn_text_light_default = 0x7f0600f2;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f0600f3;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0600f4;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f0600f5;
    public static final int common_google_signin_btn_tint = 0x7f0600f6;
    public static final int content_title = 0x7f0600f7;
    public static final int design_bottom_navigation_shadow_color = 0x7f0600f8;
    public static final int design_box_stroke_color = 0x7f0600f9;
    /**
     * The 13 design_dark_default_ entries (0xfa–0x106) and the 13 design_default_ entries
     * (0x107–0x113) have the same suffixes in the same order. Each dark entry therefore sits
     * exactly 13 below its counterpart; for example, background is 0xfa versus 0x107. This offset
     * comes from sorting alone, and no code should compute one ID from the other.
     */
    public static final int design_dark_default_color_background = 0x7f0600fa;
    public static final int design_dark_default_color_error = 0x7f0600fb;
    public static final int design_dark_default_color_on_background = 0x7f0600fc;
    public static final int design_dark_default_color_on_error = 0x7f0600fd;
    public static final int design_dark_default_color_on_primary = 0x7f0600fe;
    public static final int design_dark_default_color_on_secondary = 0x7f0600ff;
    public static final int design_dark_default_color_on_surface = 0x7f060100;
    public static final int design_dark_default_color_primary = 0x7f060101;
    public static final int design_dark_default_color_primary_dark = 0x7f060102;
    public static final int design_dark_default_color_primary_variant = 0x7f060103;
    public static final int design_dark_default_color_secondary = 0x7f060104;
    public static final int design_dark_default_color_secondary_variant = 0x7f060105;
    public static final int design_dark_default_color_surface = 0x7f060106;
    public static final int design_default_color_background = 0x7f060107;
    public static final int design_default_color_error = 0x7f060108;
    public static final int design_default_color_on_background = 0x7f060109;
    public static final int design_default_color_on_error = 0x7f06010a;
    public static final int design_default_color_on_primary = 0x7f06010b;
    public static final int design_default_color_on_secondary = 0x7f06010c;
    public static final int design_default_color_on_surface = 0x7f06010d;
    public static final int design_default_color_primary = 0x7f06010e;
    public static final int design_default_color_primary_dark = 0x7f06010f;
    public static final int design_default_color_primary_variant = 0x7f060110;
    public static final int design_default_color_secondary = 0x7f060111;
    public static final int design_default_color_secondary_variant = 0x7f060112;
    public static final int design_default_color_surface = 0x7f060113;
    public static final int design_error = 0x7f060114;
    public static final int design_fab_shadow_end_color = 0x7f060115;
    public static final int design_fab_shadow_mid_color = 0x7f060116;
    public static final int design_fab_shadow_start_color = 0x7f060117;
    public static final int design_fab_stroke_end_inner_color = 0x7f060118;
    public static final int design_fab_stroke_end_outer_color = 0x7f060119;
    public static final int design_fab_stroke_top_inner_color = 0x7f06011a;
    public static final int design_fab_stroke_top_outer_color = 0x7f06011b;
    public static final int design_icon_tint = 0x7f06011c;
    public static final int design_snackbar_background_color = 0x7f06011d;
    public static final int dim_foreground_disabled_material_dark = 0x7f06011e;
    public static final int dim_foreground_disabled_material_light = 0x7f06011f;
    public static final int dim_foreground_material_dark = 0x7f060120;
    public static final int dim_foreground_material_light = 0x7f060121;
    public static final int divider = 0x7f060122;
    public static final int emoji_background = 0x7f060123;
    public static final int emoji_black = 0x7f060124;
    public static final int emoji_divider = 0x7f060125;
    public static final int emoji_gray20 = 0x7f060126;
    public static final int emoji_gray70 = 0x7f060127;
    public static final int emoji_grey_900 = 0x7f060128;
    public static final int emoji_icons = 0x7f060129;
    public static final int emoji_white = 0x7f06012a;
    public static final int error_color_material_dark = 0x7f06012b;
    public static final int error_color_material_light = 0x7f06012c;
    /**
     * These eight entries (0x12d–0x134) repeat the suffixes of the eight al_exo_ entries
     * (0x20–0x27) in the same order, so each pair is 0x10d (269) apart. For example,
     * black_opacity_60 is 0x20 versus 0x12d. The gap is only a product of sorting and is not a
     * rule to rely on.
     */
    public static final int exo_black_opacity_60 = 0x7f06012d;
    public static final int exo_black_opacity_70 = 0x7f06012e;
    public static final int exo_bottom_bar_background = 0x7f06012f;
    public static final int exo_edit_mode_background_color = 0x7f060130;
    public static final int exo_error_message_background_color = 0x7f060131;
    public static final int exo_styled_error_message_background = 0x7f060132;
    public static final int exo_white = 0x7f060133;
    public static final int exo_white_opacity_70 = 0x7f060134;
    public static final int foreground_material_dark = 0x7f060135;
    public static final int foreground_material_light = 0x7f060136;
    public static final int giftbg = 0x7f060137;
    public static final int grey2 = 0x7f060138;
    public static final int highlighted_text_material_dark = 0x7f060139;
    public static final int highlighted_text_material_light = 0x7f06013a;
    public static final int jogan_main_color = 0x7f06013b;
    public static final int light = 0x7f06013c;
    public static final int light3 = 0x7f06013d;
    public static final int light6 = 0x7f06013e;
    public static final int login_term = 0x7f06013f;
    public static final int main_20_color = 0x7f060140;
    public static final int main_color = 0x7f060141;
    /**
     * main_color is 0x7f060141 and this field is 0x7f060143, so 0x7f060142 is another number with
     * no field.
     */
    public static final int material_blue_grey_800 = 0x7f060143;
    public static final int material_blue_grey_900 = 0x7f060144;
    public static final int material_blue_grey_950 = 0x7f060145;
    public static final int material_cursor_color = 0x7f060146;
    public static final int material_deep_teal_200 = 0x7f060147;
    public static final int material_deep_teal_500 = 0x7f060148;
    /**
     * The numeric-looking suffixes sort as text: 100 (0x149), 300 (0x14a), 50 (0x14b), 600
     * (0x14c). 50 lands after 300 because '5' is above '3'.
     */
    public static final int material_grey_100 = 0x7f060149;
    public static final int material_grey_300 = 0x7f06014a;
    public static final int material_grey_50 = 0x7f06014b;
    public static final int material_grey_600 = 0x7f06014c;
    public static final int material_grey_800 = 0x7f06014d;
    public static final int material_grey_850 = 0x7f06014e;
    public static final int material_grey_900 = 0x7f06014f;
    public static final int material_on_background_disabled = 0x7f060150;
    public static final int material_on_background_emphasis_high_type = 0x7f060151;
    public static final int material_on_background_emphasis_medium = 0x7f060152;
    public static final int material_on_primary_disabled = 0x7f060153;
    public static final int material_on_primary_emphasis_high_type = 0x7f060154;
    public static final int material_on_primary_emphasis_medium = 0x7f060155;
    public static final int material_on_surface_disabled = 0x7f060156;
    public static final int material_on_surface_emphasis_high_type = 0x7f060157;
    public static final int material_on_surface_emphasis_medium = 0x7f060158;
    public static final int material_on_surface_stroke = 0x7f060159;
    public static final int material_slider_active_tick_marks_color = 0x7f06015a;
    public static final int material_slider_active_track_color = 0x7f06015b;
    public static final int material_slider_halo_color = 0x7f06015c;
    public static final int material_slider_inactive_tick_marks_color = 0x7f06015d;
    public static final int material_slider_inactive_track_color = 0x7f06015e;
    public static final int material_slider_thumb_color = 0x7f06015f;
    public static final int material_timepicker_button_background = 0x7f060160;
    public static final int material_timepicker_button_stroke = 0x7f060161;
    public static final int material_timepicker_clock_text_color = 0x7f060162;
    public static final int material_timepicker_clockface = 0x7f060163;
    public static final int material_timepicker_modebutton_tint = 0x7f060164;
    /**
     * The _reward_, _video_common_alertview_ and _splash_ suffixes in this group repeat those of
     * the group near the top of the table. Every entry still has its own ID; the two
     * ..._reward_white fields, for example, are 0x7f06004a and 0x7f06018f.
     */
    public static final int mbridge_black = 0x7f060165;
    public static final int mbridge_black_66 = 0x7f060166;
    public static final int mbridge_black_alpha_50 = 0x7f060167;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f060168;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f060169;
    public static final int mbridge_color_999999 = 0x7f06016a;
    public static final int mbridge_color_cc000000 = 0x7f06016b;
    public static final int mbridge_common_white = 0x7f06016c;
    public static final int mbridge_cpb_blue = 0x7f06016d;
    public static final int mbridge_cpb_blue_dark = 0x7f06016e;
    public static final int mbridge_cpb_green = 0x7f06016f;
    public static final int mbridge_cpb_green_dark = 0x7f060170;
    public static final int mbridge_cpb_grey = 0x7f060171;
    public static final int mbridge_cpb_red = 0x7f060172;
    public static final int mbridge_cpb_red_dark = 0x7f060173;
    public static final int mbridge_cpb_white = 0x7f060174;
    public static final int mbridge_dd_grey = 0x7f060175;
    public static final int mbridge_ee_grey = 0x7f060176;
    public static final int mbridge_more_offer_list_bg = 0x7f060177;
    public static final int mbridge_nativex_cta_txt_nor = 0x7f060178;
    public static final int mbridge_nativex_cta_txt_pre = 0x7f060179;
    public static final int mbridge_nativex_land_cta_bg_nor = 0x7f06017a;
    public static final int mbridge_nativex_por_cta_bg_nor = 0x7f06017b;
    public static final int mbridge_nativex_por_cta_bg_pre = 0x7f06017c;
    public static final int mbridge_nativex_sound_bg = 0x7f06017d;
    public static final int mbridge_purple_200 = 0x7f06017e;
    public static final int mbridge_purple_500 = 0x7f06017f;
    public static final int mbridge_purple_700 = 0x7f060180;
    public static final int mbridge_reward_black = 0x7f060181;
    public static final int mbridge_reward_cta_bg = 0x7f060182;
    public static final int mbridge_reward_desc_textcolor = 0x7f060183;
    public static final int mbridge_reward_endcard_hor_bg = 0x7f060184;
    public static final int mbridge_reward_endcard_land_bg = 0x7f060185;
    public static final int mbridge_reward_endcard_line_bg = 0x7f060186;
    public static final int mbridge_reward_endcard_vast_bg = 0x7f060187;
    public static final int mbridge_reward_kiloo_background = 0x7f060188;
    public static final int mbridge_reward_layer_text_bg = 0x7f060189;
    public static final int mbridge_reward_minicard_bg = 0x7f06018a;
    public static final int mbridge_reward_six_black_transparent = 0x7f06018b;
    /**
     * The bare name and its 1 and 2 variants are consecutive (0x18b, 0x18c, 0x18d), and
     * ..._title_textcolor follows because 't' in "transparent" and "title" is shared and 'r' is
     * below 'i'... no, 'i' is below 'r', so title comes after the whole transparent run only once
     * the six_black_ prefix ends.
     */
    public static final int mbridge_reward_six_black_transparent1 = 0x7f06018c;
    public static final int mbridge_reward_six_black_transparent2 = 0x7f06018d;
    public static final int mbridge_reward_title_textcolor = 0x7f06018e;
    public static final int mbridge_reward_white = 0x7f06018f;
    public static final int mbridge_splash_count_time_skip_text_color = 0x7f060190;
    public static final int mbridge_teal_200 = 0x7f060191;
    public static final int mbridge_teal_700 = 0x7f060192;
    public static final int mbridge_video_common_alertview_bg = 0x7f060193;
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f060194;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f060195;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f060196;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f060197;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f060198;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f060199;
    public static final int mbridge_video_common_alertview_content_textcolor = 0x7f06019a;
    public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f06019b;
    public static final int mbridge_video_common_alertview_title_textcolor = 0x7f06019c;
    public static final int mbridge_white = 0x7f06019d;
    /**
     * Several entries from here on are named as selectors. Whether an ID resolves to a single
     * color or a state list depends on the resource behind it. Resources.getColor on a state-list
     * resource returns only its default color, while getColorStateList keeps every state, so pick
     * the call that matches how the view uses the value.
     */
    public static final int mtrl_btn_bg_color_selector = 0x7f06019e;
    public static final int mtrl_btn_ripple_color = 0x7f06019f;
    public static final int mtrl_btn_stroke_color_selector = 0x7f0601a0;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0601a1;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0601a2;
    public static final int mtrl_btn_text_color_disabled = 0x7f0601a3;
    public static final int mtrl_btn_text_color_selector = 0x7f0601a4;
    public static final int mtrl_btn_transparent_bg_color = 0x7f0601a5;
    public static final int mtrl_calendar_item_stroke_color = 0x7f0601a6;
    public static final int mtrl_calendar_selected_range = 0x7f0601a7;
    public static final int mtrl_card_view_foreground = 0x7f0601a8;
    public static final int mtrl_card_view_ripple = 0x7f0601a9;
    public static final int mtrl_chip_background_color = 0x7f0601aa;
    public static final int mtrl_chip_close_icon_tint = 0x7f0601ab;
    public static final int mtrl_chip_surface_color = 0x7f0601ac;
    public static final int mtrl_chip_text_color = 0x7f0601ad;
    public static final int mtrl_choice_chip_background_color = 0x7f0601ae;
    public static final int mtrl_choice_chip_ripple_color = 0x7f0601af;
    public static final int mtrl_choice_chip_text_color = 0x7f0601b0;
    public static final int mtrl_error = 0x7f0601b1;
    public static final int mtrl_fab_bg_color_selector = 0x7f0601b2;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f0601b3;
    public static final int mtrl_fab_ripple_color = 0x7f0601b4;
    public static final int mtrl_filled_background_color = 0x7f0601b5;
    public static final int mtrl_filled_icon_tint = 0x7f0601b6;
    public static final int mtrl_filled_stroke_color = 0x7f0601b7;
    public static final int mtrl_indicator_text_color = 0x7f0601b8;
    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0601b9;
    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0601ba;
    public static final int mtrl_navigation_bar_item_tint = 0x7f0601bb;
    public static final int mtrl_navigation_bar_ripple_color = 0x7f0601bc;
    public static final int mtrl_navigation_item_background_color = 0x7f0601bd;
    public static final int mtrl_navigation_item_icon_tint = 0x7f0601be;
    public static final int mtrl_navigation_item_text_color = 0x7f0601bf;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0601c0;
    public static final int mtrl_on_surface_ripple_color = 0x7f0601c1;
    public static final int mtrl_outlined_icon_tint = 0x7f0601c2;
    public static final int mtrl_outlined_stroke_color = 0x7f0601c3;
    public static final int mtrl_popupmenu_overlay_color = 0x7f0601c4;
    public static final int mtrl_scrim_color = 0x7f0601c5;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f0601c6;
    public static final int mtrl_tabs_icon_color_selector = 0x7f0601c7;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0601c8;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0601c9;
    public static final int mtrl_tabs_ripple_color = 0x7f0601ca;
    public static final int mtrl_text_btn_text_color_selector = 0x7f0601cb;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0601cc;
    public static final int mtrl_textinput_disabled_color = 0x7f0601cd;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0601ce;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0601cf;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0601d0;
    public static final int notification_action_color_filter = 0x7f0601d1;
    public static final int notification_icon_bg_color = 0x7f0601d2;
    public static final int notification_material_background_media_default_color = 0x7f0601d3;
    public static final int orange = 0x7f0601d4;
    public static final int pink = 0x7f0601d5;
    public static final int pink2 = 0x7f0601d6;
    public static final int primary_dark_material_dark = 0x7f0601d7;
    public static final int primary_dark_material_light = 0x7f0601d8;
    public static final int primary_material_dark = 0x7f0601d9;
    public static final int primary_material_light = 0x7f0601da;
    public static final int primary_text_default_material_dark = 0x7f0601db;
    public static final int primary_text_default_material_light = 0x7f0601dc;
    public static final int primary_text_disabled_material_dark = 0x7f0601dd;
    public static final int primary_text_disabled_material_light = 0x7f0601de;
    /**
     * Mixed digits and letters follow character codes: ps_color_9b is 0x1ed, ps_color_E4E4E4 is
     * 0x1ee and ps_color_a83 is 0x1ef. Digits come before uppercase, and uppercase before
     * lowercase.
     */
    public static final int ps_color_0077F6 = 0x7f0601df;
    public static final int ps_color_20 = 0x7f0601e0;
    public static final int ps_color_20c064 = 0x7f0601e1;
    public static final int ps_color_33 = 0x7f0601e2;
    public static final int ps_color_394a3e = 0x7f0601e3;
    public static final int ps_color_4d = 0x7f0601e4;
    public static final int ps_color_4e4d4e = 0x7f0601e5;
    public static final int ps_color_529BeA = 0x7f0601e6;
    public static final int ps_color_53575e = 0x7f0601e7;
    public static final int ps_color_66 = 0x7f0601e8;
    public static final int ps_color_70 = 0x7f0601e9;
    public static final int ps_color_80 = 0x7f0601ea;
    public static final int ps_color_8D57FC = 0x7f0601eb;
    public static final int ps_color_99_black = 0x7f0601ec;
    public static final int ps_color_9b = 0x7f0601ed;
    public static final int ps_color_E4E4E4 = 0x7f0601ee;
    public static final int ps_color_a83 = 0x7f0601ef;
    public static final int ps_color_aab2bd = 0x7f0601f0;
    public static final int ps_color_ba3 = 0x7f0601f1;
    public static final int ps_color_bd = 0x7f0601f2;
    public static final int ps_color_bfe85d = 0x7f0601f3;
    public static final int ps_color_black = 0x7f0601f4;
    public static final int ps_color_blue = 0x7f0601f5;
    public static final int ps_color_e = 0x7f0601f6;
    /**
     * The eight characters after ps_color_ are part of the name only; the field holds 0x7f0601f7
     * like any other ID here.
     */
    public static final int ps_color_e0ff6100 = 0x7f0601f7;
    public static final int ps_color_eb = 0x7f0601f8;
    public static final int ps_color_ec = 0x7f0601f9;
    public static final int ps_color_f0 = 0x7f0601fa;
    public static final int ps_color_f2 = 0x7f0601fb;
    public static final int ps_color_fa = 0x7f0601fc;
    public static final int ps_color_fa632d = 0x7f0601fd;
    public static final int ps_color_ff572e = 0x7f0601fe;
    public static final int ps_color_ffd042 = 0x7f0601ff;
    public static final int ps_color_ffe85d = 0x7f060200;
    public static final int ps_color_grey = 0x7f060201;
    public static final int ps_color_grey_3e = 0x7f060202;
    public static final int ps_color_half_grey = 0x7f060203;
    public static final int ps_color_half_white = 0x7f060204;
    public static final int ps_color_light_grey = 0x7f060205;
    public static final int ps_color_transparent = 0x7f060206;
    public static final int ps_color_transparent_e0db = 0x7f060207;
    public static final int ps_color_transparent_white = 0x7f060208;
    public static final int ps_color_white = 0x7f060209;
    /**
     * purple, purple1 and purple2 (0x20a–0x20c) precede purple_200 because the digits '1' and '2'
     * sort below '_'.
     */
    public static final int purple = 0x7f06020a;
    public static final int purple1 = 0x7f06020b;
    public static final int purple2 = 0x7f06020c;
    public static final int purple_200 = 0x7f06020d;
    public static final int purple_500 = 0x7f06020e;
    public static final int purple_700 = 0x7f06020f;
    public static final int radiobutton_themeable_attribute_color = 0x7f060210;
    public static final int red = 0x7f060211;
    public static final int ripple_material_dark = 0x7f060212;
    public static final int ripple_material_light = 0x7f060213;
    public static final int secondary_text_default_material_dark = 0x7f060214;
    public static final int secondary_text_default_material_light = 0x7f060215;
    public static final int secondary_text_disabled_material_dark = 0x7f060216;
    public static final int secondary_text_disabled_material_light = 0x7f060217;
    public static final int shimmer_color = 0x7f060218;
    public static final int style_color = 0x7f060219;
    /**
     * Six switch-thumb entries in dark/light pairs run from 0x21a to 0x21f. disabled sorts before
     * material, and material sorts before normal.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f06021a;
    public static final int switch_thumb_disabled_material_light = 0x7f06021b;
    public static final int switch_thumb_material_dark = 0x7f06021c;
    public static final int switch_thumb_material_light = 0x7f06021d;
    public static final int switch_thumb_normal_material_dark = 0x7f06021e;
    public static final int switch_thumb_normal_material_light = 0x7f06021f;
    public static final int teal_200 = 0x7f060220;
    public static final int teal_700 = 0x7f060221;
    public static final int test_mtrl_calendar_day = 0x7f060222;
    public static final int test_mtrl_calendar_day_selected = 0x7f060223;
    public static final int tooltip_background_dark = 0x7f060224;
    public static final int tooltip_background_light = 0x7f060225;
    public static final int translate = 0x7f060226;
    public static final int translate01 = 0x7f060227;
    /**
     * This group runs without a skipped number from 0x228 to 0x25d, which is 54 consecutive IDs
     * for 54 fields.
     */
    public static final int tt_black = 0x7f060228;
    public static final int tt_cancle_bg = 0x7f060229;
    public static final int tt_divider = 0x7f06022a;
    public static final int tt_download_app_name = 0x7f06022b;
    public static final int tt_download_bar_background = 0x7f06022c;
    public static final int tt_download_bar_background_new = 0x7f06022d;
    public static final int tt_download_text_background = 0x7f06022e;
    public static final int tt_draw_btn_back = 0x7f06022f;
    public static final int tt_full_interaction_bar_background = 0x7f060230;
    public static final int tt_full_interaction_dialog_background = 0x7f060231;
    public static final int tt_full_screen_skip_bg = 0x7f060232;
    public static final int tt_full_status_bar_color = 0x7f060233;
    public static final int tt_header_font = 0x7f060234;
    public static final int tt_heise3 = 0x7f060235;
    public static final int tt_listview = 0x7f060236;
    public static final int tt_listview_press = 0x7f060237;
    public static final int tt_rating_comment = 0x7f060238;
    public static final int tt_rating_comment_vertical = 0x7f060239;
    public static final int tt_rating_star = 0x7f06023a;
    public static final int tt_skip_red = 0x7f06023b;
    public static final int tt_ssxinbaise4 = 0x7f06023c;
    public static final int tt_ssxinbaise4_press = 0x7f06023d;
    public static final int tt_ssxinheihui3 = 0x7f06023e;
    public static final int tt_ssxinhongse1 = 0x7f06023f;
    public static final int tt_ssxinmian1 = 0x7f060240;
    /**
     * As with other numeric suffixes, 1, 11, 15 and 6 sort as text, giving 0x240, 0x241, 0x242 and
     * 0x243.
     */
    public static final int tt_ssxinmian11 = 0x7f060241;
    public static final int tt_ssxinmian15 = 0x7f060242;
    public static final int tt_ssxinmian6 = 0x7f060243;
    public static final int tt_ssxinmian7 = 0x7f060244;
    public static final int tt_ssxinmian8 = 0x7f060245;
    public static final int tt_ssxinxian11 = 0x7f060246;
    public static final int tt_ssxinxian11_selected = 0x7f060247;
    public static final int tt_ssxinxian3 = 0x7f060248;
    public static final int tt_ssxinxian3_press = 0x7f060249;
    public static final int tt_ssxinzi12 = 0x7f06024a;
    public static final int tt_ssxinzi15 = 0x7f06024b;
    public static final int tt_ssxinzi4 = 0x7f06024c;
    public static final int tt_ssxinzi9 = 0x7f06024d;
    public static final int tt_text_font = 0x7f06024e;
    public static final int tt_titlebar_background_dark = 0x7f06024f;
    public static final int tt_titlebar_background_ffffff = 0x7f060250;
    public static final int tt_titlebar_background_light = 0x7f060251;
    public static final int tt_trans_black = 0x7f060252;
    public static final int tt_trans_half_black = 0x7f060253;
    public static final int tt_transparent = 0x7f060254;
    public static final int tt_video_player_text = 0x7f060255;
    public static final int tt_video_player_text_withoutnight = 0x7f060256;
    public static final int tt_video_playerbg_color = 0x7f060257;
    public static final int tt_video_shadow_color = 0x7f060258;
    /**
     * The name is used as it stands. It is a separate entry from tt_video_shadow_color just above
     * (0x258 versus 0x259), and 'd' sorting below 'o' puts that one first.
     */
    public static final int tt_video_shaoow_color_fullscreen = 0x7f060259;
    public static final int tt_video_time_color = 0x7f06025a;
    public static final int tt_video_traffic_tip_background_color = 0x7f06025b;
    public static final int tt_video_transparent = 0x7f06025c;
    public static final int tt_white = 0x7f06025d;
    /**
     * A contiguous run of 28 IDs from 0x25e to 0x279 with no skipped number.
     * ucrop_scale_text_view_selector ends it because 's' sorts after 'c' in "color".
     */
    public static final int ucrop_color_20 = 0x7f06025e;
    public static final int ucrop_color_80 = 0x7f06025f;
    public static final int ucrop_color_active_aspect_ratio = 0x7f060260;
    public static final int ucrop_color_active_controls_color = 0x7f060261;
    public static final int ucrop_color_black = 0x7f060262;
    public static final int ucrop_color_blaze_orange = 0x7f060263;
    public static final int ucrop_color_crop_background = 0x7f060264;
    public static final int ucrop_color_default_crop_frame = 0x7f060265;
    public static final int ucrop_color_default_crop_grid = 0x7f060266;
    public static final int ucrop_color_default_dimmed = 0x7f060267;
    public static final int ucrop_color_default_logo = 0x7f060268;
    public static final int ucrop_color_divider_line = 0x7f060269;
    public static final int ucrop_color_ebony_clay = 0x7f06026a;
    public static final int ucrop_color_heather = 0x7f06026b;
    public static final int ucrop_color_inactive_aspect_ratio = 0x7f06026c;
    public static final int ucrop_color_inactive_controls_color = 0x7f06026d;
    public static final int ucrop_color_progress_wheel_line = 0x7f06026e;
    public static final int ucrop_color_statusbar = 0x7f06026f;
    public static final int ucrop_color_toolbar = 0x7f060270;
    public static final int ucrop_color_toolbar_widget = 0x7f060271;
    public static final int ucrop_color_white = 0x7f060272;
    public static final int ucrop_color_widget = 0x7f060273;
    public static final int ucrop_color_widget_active = 0x7f060274;
    public static final int ucrop_color_widget_background = 0x7f060275;
    public static final int ucrop_color_widget_rotate_angle = 0x7f060276;
    public static final int ucrop_color_widget_rotate_mid_line = 0x7f060277;
    public static final int ucrop_color_widget_text = 0x7f060278;
    public static final int ucrop_scale_text_view_selector = 0x7f060279;
    /**
     * The bare white (0x27a) sorts before white20 through white90, which take the next eight
     * values 0x27b–0x282 in the order 20, 30, …, 90.
     */
    public static final int white = 0x7f06027a;
    public static final int white20 = 0x7f06027b;
    public static final int white30 = 0x7f06027c;
    public static final int white40 = 0x7f06027d;
    public static final int white50 = 0x7f06027e;
    public static final int white60 = 0x7f06027f;
    public static final int white70 = 0x7f060280;
    public static final int white80 = 0x7f060281;
    public static final int white90 = 0x7f060282;
    /**
     * Highest value in the table: 0x7f060283, which is 2131099648 + 643 = 2131100291 in decimal.
     * Across 0x0000–0x0283 that gives 644 numbers for 628 fields.
     */
    public static final int yellow = 0x7f060283;

    /**
     * Nothing inside the class calls this constructor, and being private it cannot be called from
     * outside, so the constants are only ever read statically.
     */
    private R$color() {}
}
