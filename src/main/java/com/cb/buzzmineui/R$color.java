/*
 * Holds a flat table of named int constants that other code reads by name, one per color entry, to
 * identify that entry; no field here holds a packed color value. There are no methods, no mutable
 * state and no call order to respect: the class only exposes compile-time constants and cannot be
 * instantiated. The values rise strictly from the first field to the last, so no two names share a
 * number. They are not contiguous, though, so callers must pick an id by its field name and never
 * derive one id from another with arithmetic. Field order follows the names' character codes, with
 * uppercase before lowercase and digits before underscore, and the values rise in that same order.
 */
package com.cb.buzzmineui;

/**
 * The dollar sign is an ordinary identifier character in Java, so this is a top-level class whose
 * simple name is R$color in package com.cb.buzzmineui. Source that reads these ids must write
 * R$color.name; a dotted form such as R.color.name names a nested class and does not resolve to
 * this one. Being final, the class cannot be subclassed, and since every member is static no
 * instance is ever needed.
 */
public final class R$color {
    /**
     * Every field is public static final int with a literal initializer, which makes it a
     * compile-time constant: javac copies the literal into each class that reads it, and it can
     * serve as a switch case label. If a value here changes, classes compiled earlier keep the old
     * number until they are rebuilt. The digits in a name say nothing about the field's value. For
     * example, Color_100_835BFF holds 2131099648, a number unrelated to the characters in its
     * name. Java's type checks cannot tell this id apart from any other int, so passing it where a
     * color value is expected, or the reverse, still compiles.
     */
    public static final int Color_100_835BFF = 2131099648;
    /**
     * Color_100_E4E6ED and color_e4e6ed are separate fields with different ids, 2131099649 and
     * 2131099852. Names that differ only in prefix or case are never interchangeable, and picking
     * the wrong one compiles without any warning.
     */
    public static final int Color_100_E4E6ED = 2131099649;
    public static final int Color_100_F2F2F2 = 2131099650;
    public static final int Color_100_F9F4FF = 2131099651;
    public static final int Color_100_FFAC02 = 2131099652;
    /**
     * The abc_ fields from here through accent_material_light run without a break from 2131099653
     * to 2131099679, each one above the last. Because they are contiguous, their light and dark
     * variants sit next to each other. For example, abc_hint_foreground_material_dark is
     * 2131099660 and the light one is 2131099661.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099653;
    public static final int abc_background_cache_hint_selector_material_light = 2131099654;
    public static final int abc_btn_colored_borderless_text_material = 2131099655;
    public static final int abc_btn_colored_text_material = 2131099656;
    public static final int abc_color_highlight_material = 2131099657;
    public static final int abc_decor_view_status_guard = 2131099658;
    public static final int abc_decor_view_status_guard_light = 2131099659;
    public static final int abc_hint_foreground_material_dark = 2131099660;
    public static final int abc_hint_foreground_material_light = 2131099661;
    public static final int abc_primary_text_disable_only_material_dark = 2131099662;
    public static final int abc_primary_text_disable_only_material_light = 2131099663;
    public static final int abc_primary_text_material_dark = 2131099664;
    public static final int abc_primary_text_material_light = 2131099665;
    public static final int abc_search_url_text = 2131099666;
    public static final int abc_search_url_text_normal = 2131099667;
    public static final int abc_search_url_text_pressed = 2131099668;
    public static final int abc_search_url_text_selected = 2131099669;
    public static final int abc_secondary_text_material_dark = 2131099670;
    public static final int abc_secondary_text_material_light = 2131099671;
    public static final int abc_tint_btn_checkable = 2131099672;
    public static final int abc_tint_default = 2131099673;
    public static final int abc_tint_edittext = 2131099674;
    public static final int abc_tint_seek_thumb = 2131099675;
    public static final int abc_tint_spinner = 2131099676;
    public static final int abc_tint_switch_track = 2131099677;
    public static final int accent_material_dark = 2131099678;
    public static final int accent_material_light = 2131099679;
    /**
     * The values jump here from 2131099679 to 2131099688, so eight numbers in between, 2131099680
     * through 2131099687, belong to no field in this class. A loop that starts at the first id and
     * counts upward by one would visit those numbers as well, so enumeration has to go by field,
     * not by numeric range.
     */
    public static final int androidx_core_ripple_material_light = 2131099688;
    public static final int androidx_core_secondary_text_default_material_light = 2131099689;
    public static final int background_floating_material_dark = 2131099760;
    public static final int background_floating_material_light = 2131099761;
    public static final int background_material_dark = 2131099762;
    public static final int background_material_light = 2131099763;
    /**
     * Names are ordered character by character, so numeric suffixes are not ordered by size.
     * black30 (2131099768) comes before black4 (2131099769) because '3' sorts below '4', and
     * black60 and black70 follow black4. A larger number in the name therefore does not mean a
     * larger id.
     */
    public static final int black = 2131099764;
    public static final int black1 = 2131099765;
    public static final int black2 = 2131099766;
    public static final int black3 = 2131099767;
    public static final int black30 = 2131099768;
    public static final int black4 = 2131099769;
    public static final int black60 = 2131099770;
    public static final int black70 = 2131099771;
    public static final int black_translate_10 = 2131099772;
    public static final int black_translate_40 = 2131099773;
    public static final int black_translate_50 = 2131099774;
    public static final int black_translate_70 = 2131099775;
    public static final int black_translate_80 = 2131099776;
    /**
     * blake121212 is spelled exactly this way and is a separate field from the black group above,
     * holding 2131099777. It sorts after black_translate_80 because 'e' follows 'c'. Since every
     * reference to it is by name, renaming it means changing every class that reads it.
     */
    public static final int blake121212 = 2131099777;
    public static final int blue = 2131099778;
    public static final int bottom_container_bg = 2131099779;
    public static final int bright_foreground_disabled_material_dark = 2131099780;
    public static final int bright_foreground_disabled_material_light = 2131099781;
    public static final int bright_foreground_inverse_material_dark = 2131099782;
    public static final int bright_foreground_inverse_material_light = 2131099783;
    public static final int bright_foreground_material_dark = 2131099784;
    public static final int bright_foreground_material_light = 2131099785;
    /**
     * The values skip again here, from 2131099785 to 2131099790, leaving four numbers, 2131099786
     * through 2131099789, that no field holds.
     */
    public static final int button_material_dark = 2131099790;
    public static final int button_material_light = 2131099791;
    public static final int cardview_dark_background = 2131099792;
    public static final int cardview_light_background = 2131099793;
    public static final int cardview_shadow_end_color = 2131099794;
    public static final int cardview_shadow_start_color = 2131099795;
    public static final int checkbox_themeable_attribute_color = 2131099796;
    /**
     * colorPrimartText and colorPrimary are spelled exactly as written and are distinct ids,
     * 2131099798 and 2131099799. They sort this way because, after the shared "colorPrimar", 't'
     * comes before 'y'. A lookup written with one spelling always gets that spelling's id, never
     * the other's.
     */
    public static final int colorAccent = 2131099797;
    public static final int colorPrimartText = 2131099798;
    public static final int colorPrimary = 2131099799;
    public static final int colorPrimaryDark = 2131099800;
    /**
     * Within the color_ group, a shorter name sorts ahead of any longer name that begins with it.
     * color_0 is 2131099801 and color_00344A is 2131099802. Likewise colorPrimaryDark, at
     * 2131099800, precedes color_0 because 'P' has a lower character code than '_'.
     */
    public static final int color_0 = 2131099801;
    public static final int color_00344A = 2131099802;
    public static final int color_100_00012e = 2131099803;
    public static final int color_100_333333 = 2131099804;
    public static final int color_100_999999 = 2131099805;
    public static final int color_100_F7F7F7 = 2131099806;
    /**
     * color_100_F7F7F7 (2131099806) precedes color_10_black (2131099807) because at the first
     * difference '0' has a lower character code than '_'. A name with a longer number can
     * therefore sort before a shorter one.
     */
    public static final int color_10_black = 2131099807;
    public static final int color_128CF0 = 2131099808;
    public static final int color_191722 = 2131099809;
    public static final int color_1A0A43 = 2131099810;
    public static final int color_20_00012e = 2131099811;
    public static final int color_212121 = 2131099812;
    public static final int color_21CBC5 = 2131099813;
    public static final int color_2ABCF9 = 2131099814;
    public static final int color_3 = 2131099815;
    public static final int color_30_333333 = 2131099816;
    public static final int color_30_black = 2131099817;
    public static final int color_30_white = 2131099818;
    public static final int color_343333 = 2131099819;
    public static final int color_3a56f5 = 2131099820;
    public static final int color_40_00012e = 2131099821;
    public static final int color_50_black = 2131099822;
    public static final int color_55f = 2131099823;
    public static final int color_5_00012e = 2131099824;
    public static final int color_6 = 2131099825;
    public static final int color_60_00012e = 2131099826;
    public static final int color_653AFF = 2131099827;
    public static final int color_80_00012e = 2131099828;
    public static final int color_835BFF = 2131099829;
    public static final int color_875200 = 2131099830;
    public static final int color_8D3300 = 2131099831;
    public static final int color_9 = 2131099832;
    public static final int color_A28D09 = 2131099833;
    public static final int color_EFEEF3 = 2131099834;
    public static final int color_F42EEB = 2131099835;
    public static final int color_FD2858 = 2131099836;
    public static final int color_FE4D4D = 2131099837;
    /**
     * One number, 2131099838, is skipped between color_FE4D4D and color_FF42CB, so neighbours in
     * this listing do not always differ by exactly one.
     */
    public static final int color_FF42CB = 2131099839;
    public static final int color_FF52E8 = 2131099840;
    public static final int color_FFAC02 = 2131099841;
    public static final int color_FFF277 = 2131099842;
    public static final int color_FFFAE1 = 2131099843;
    /**
     * Lowercase letters have higher character codes than uppercase letters, so color_ae
     * (2131099844) comes after color_FFFAE1 (2131099843). As a result, uppercase-named and
     * lowercase-named colors form two separate runs instead of being interleaved.
     */
    public static final int color_ae = 2131099844;
    public static final int color_age = 2131099845;
    public static final int color_b557FD = 2131099846;
    public static final int color_b5b5b5 = 2131099847;
    public static final int color_c = 2131099848;
    public static final int color_coins = 2131099849;
    public static final int color_df = 2131099850;
    /**
     * The value 2131099851 is skipped between color_df and color_e4e6ed, another single-number
     * skip.
     */
    public static final int color_e4e6ed = 2131099852;
    public static final int color_ex_data = 2131099853;
    public static final int color_f = 2131099854;
    public static final int color_f1 = 2131099855;
    public static final int color_f2 = 2131099856;
    public static final int color_f3 = 2131099857;
    public static final int color_f7 = 2131099858;
    public static final int color_f7f8fa = 2131099859;
    public static final int color_f9e45b = 2131099860;
    public static final int color_ff2d2b = 2131099861;
    public static final int color_ff6a00 = 2131099862;
    public static final int color_ffb101 = 2131099863;
    public static final int color_white_10 = 2131099864;
    public static final int color_white_50 = 2131099865;
    public static final int color_white_60 = 2131099866;
    public static final int color_white_80 = 2131099867;
    public static final int color_white_90 = 2131099868;
    /**
     * A larger skip comes here: from 2131099868 to 2131099882, thirteen numbers, 2131099869
     * through 2131099881, are held by no field.
     */
    public static final int com_ycuwq_datepicker_divider = 2131099882;
    public static final int com_ycuwq_datepicker_selectedTextColor = 2131099883;
    public static final int common_google_signin_btn_text_dark = 2131099884;
    public static final int common_google_signin_btn_text_dark_default = 2131099885;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099886;
    public static final int common_google_signin_btn_text_dark_focused = 2131099887;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099888;
    public static final int common_google_signin_btn_text_light = 2131099889;
    public static final int common_google_signin_btn_text_light_default = 2131099890;
    public static final int common_google_signin_btn_text_light_disabled = 2131099891;
    public static final int common_google_signin_btn_text_light_focused = 2131099892;
    public static final int common_google_signin_btn_text_light_pressed = 2131099893;
    public static final int common_google_signin_btn_tint = 2131099894;
    public static final int content_title = 2131099895;
    /**
     * The design_ fields run without a break from 2131099896 to 2131099933. The dark list
     * (design_dark_default_color_background to _surface) and the default list
     * (design_default_color_background to _surface) have the same thirteen suffixes in the same
     * order. Each default id is therefore 13 above its dark counterpart, for example 2131099898
     * and 2131099911. Nothing in this class keeps that offset fixed; adding or removing a name in
     * either list would change it.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099896;
    public static final int design_box_stroke_color = 2131099897;
    public static final int design_dark_default_color_background = 2131099898;
    public static final int design_dark_default_color_error = 2131099899;
    public static final int design_dark_default_color_on_background = 2131099900;
    public static final int design_dark_default_color_on_error = 2131099901;
    public static final int design_dark_default_color_on_primary = 2131099902;
    public static final int design_dark_default_color_on_secondary = 2131099903;
    public static final int design_dark_default_color_on_surface = 2131099904;
    public static final int design_dark_default_color_primary = 2131099905;
    public static final int design_dark_default_color_primary_dark = 2131099906;
    public static final int design_dark_default_color_primary_variant = 2131099907;
    public static final int design_dark_default_color_secondary = 2131099908;
    public static final int design_dark_default_color_secondary_variant = 2131099909;
    public static final int design_dark_default_color_surface = 2131099910;
    public static final int design_default_color_background = 2131099911;
    public static final int design_default_color_error = 2131099912;
    public static final int design_default_color_on_background = 2131099913;
    public static final int design_default_color_on_error = 2131099914;
    public static final int design_default_color_on_primary = 2131099915;
    public static final int design_default_color_on_secondary = 2131099916;
    public static final int design_default_color_on_surface = 2131099917;
    public static final int design_default_color_primary = 2131099918;
    public static final int design_default_color_primary_dark = 2131099919;
    public static final int design_default_color_primary_variant = 2131099920;
    public static final int design_default_color_secondary = 2131099921;
    public static final int design_default_color_secondary_variant = 2131099922;
    public static final int design_default_color_surface = 2131099923;
    public static final int design_error = 2131099924;
    public static final int design_fab_shadow_end_color = 2131099925;
    public static final int design_fab_shadow_mid_color = 2131099926;
    public static final int design_fab_shadow_start_color = 2131099927;
    public static final int design_fab_stroke_end_inner_color = 2131099928;
    public static final int design_fab_stroke_end_outer_color = 2131099929;
    public static final int design_fab_stroke_top_inner_color = 2131099930;
    public static final int design_fab_stroke_top_outer_color = 2131099931;
    public static final int design_icon_tint = 2131099932;
    public static final int design_snackbar_background_color = 2131099933;
    public static final int dim_foreground_disabled_material_dark = 2131099934;
    public static final int dim_foreground_disabled_material_light = 2131099935;
    public static final int dim_foreground_material_dark = 2131099936;
    public static final int dim_foreground_material_light = 2131099937;
    public static final int divider = 2131099938;
    /**
     * emoji_gray20 (2131099942) and emoji_grey_900 (2131099944) are spelled differently and are
     * separate ids with emoji_gray70 between them. Each has to be referenced by its exact
     * spelling.
     */
    public static final int emoji_background = 2131099939;
    public static final int emoji_black = 2131099940;
    public static final int emoji_divider = 2131099941;
    public static final int emoji_gray20 = 2131099942;
    public static final int emoji_gray70 = 2131099943;
    public static final int emoji_grey_900 = 2131099944;
    public static final int emoji_icons = 2131099945;
    public static final int emoji_white = 2131099946;
    public static final int error_color_material_dark = 2131099947;
    public static final int error_color_material_light = 2131099948;
    /**
     * The exo_ fields are contiguous from 2131099949 to 2131099956. exo_white (2131099955) is a
     * separate id from the plain white field further down.
     */
    public static final int exo_black_opacity_60 = 2131099949;
    public static final int exo_black_opacity_70 = 2131099950;
    public static final int exo_bottom_bar_background = 2131099951;
    public static final int exo_edit_mode_background_color = 2131099952;
    public static final int exo_error_message_background_color = 2131099953;
    public static final int exo_styled_error_message_background = 2131099954;
    public static final int exo_white = 2131099955;
    public static final int exo_white_opacity_70 = 2131099956;
    public static final int foreground_material_dark = 2131099957;
    public static final int foreground_material_light = 2131099958;
    public static final int giftbg = 2131099959;
    public static final int grey2 = 2131099960;
    public static final int highlighted_text_material_dark = 2131099961;
    public static final int highlighted_text_material_light = 2131099962;
    public static final int jogan_main_color = 2131099963;
    public static final int light = 2131099964;
    public static final int light3 = 2131099965;
    public static final int light6 = 2131099966;
    public static final int login_term = 2131099967;
    public static final int main_20_color = 2131099968;
    public static final int main_color = 2131099969;
    /**
     * One number, 2131099970, is skipped between main_color (2131099969) and
     * material_blue_grey_800 (2131099971).
     */
    public static final int material_blue_grey_800 = 2131099971;
    public static final int material_blue_grey_900 = 2131099972;
    public static final int material_blue_grey_950 = 2131099973;
    public static final int material_cursor_color = 2131099974;
    public static final int material_deep_teal_200 = 2131099975;
    public static final int material_deep_teal_500 = 2131099976;
    public static final int material_grey_100 = 2131099977;
    public static final int material_grey_300 = 2131099978;
    public static final int material_grey_50 = 2131099979;
    public static final int material_grey_600 = 2131099980;
    public static final int material_grey_800 = 2131099981;
    public static final int material_grey_850 = 2131099982;
    public static final int material_grey_900 = 2131099983;
    public static final int material_on_background_disabled = 2131099984;
    public static final int material_on_background_emphasis_high_type = 2131099985;
    public static final int material_on_background_emphasis_medium = 2131099986;
    public static final int material_on_primary_disabled = 2131099987;
    public static final int material_on_primary_emphasis_high_type = 2131099988;
    public static final int material_on_primary_emphasis_medium = 2131099989;
    public static final int material_on_surface_disabled = 2131099990;
    public static final int material_on_surface_emphasis_high_type = 2131099991;
    public static final int material_on_surface_emphasis_medium = 2131099992;
    public static final int material_on_surface_stroke = 2131099993;
    public static final int material_slider_active_tick_marks_color = 2131099994;
    public static final int material_slider_active_track_color = 2131099995;
    public static final int material_slider_halo_color = 2131099996;
    public static final int material_slider_inactive_tick_marks_color = 2131099997;
    public static final int material_slider_inactive_track_color = 2131099998;
    public static final int material_slider_thumb_color = 2131099999;
    public static final int material_timepicker_button_background = 2131100000;
    public static final int material_timepicker_button_stroke = 2131100001;
    public static final int material_timepicker_clock_text_color = 2131100002;
    public static final int material_timepicker_clockface = 2131100003;
    public static final int material_timepicker_modebutton_tint = 2131100004;
    /**
     * The largest skip in the table is here: from 2131100004 to 2131100062, 57 numbers, 2131100005
     * through 2131100061, belong to no field. Code that checks whether an int is one of these ids
     * must compare it against the fields themselves, not against the range between the first and
     * last value.
     */
    public static final int mtrl_btn_bg_color_selector = 2131100062;
    public static final int mtrl_btn_ripple_color = 2131100063;
    public static final int mtrl_btn_stroke_color_selector = 2131100064;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100065;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100066;
    public static final int mtrl_btn_text_color_disabled = 2131100067;
    public static final int mtrl_btn_text_color_selector = 2131100068;
    public static final int mtrl_btn_transparent_bg_color = 2131100069;
    public static final int mtrl_calendar_item_stroke_color = 2131100070;
    public static final int mtrl_calendar_selected_range = 2131100071;
    public static final int mtrl_card_view_foreground = 2131100072;
    public static final int mtrl_card_view_ripple = 2131100073;
    public static final int mtrl_chip_background_color = 2131100074;
    public static final int mtrl_chip_close_icon_tint = 2131100075;
    public static final int mtrl_chip_surface_color = 2131100076;
    public static final int mtrl_chip_text_color = 2131100077;
    public static final int mtrl_choice_chip_background_color = 2131100078;
    public static final int mtrl_choice_chip_ripple_color = 2131100079;
    public static final int mtrl_choice_chip_text_color = 2131100080;
    public static final int mtrl_error = 2131100081;
    public static final int mtrl_fab_bg_color_selector = 2131100082;
    public static final int mtrl_fab_icon_text_color_selector = 2131100083;
    public static final int mtrl_fab_ripple_color = 2131100084;
    public static final int mtrl_filled_background_color = 2131100085;
    public static final int mtrl_filled_icon_tint = 2131100086;
    public static final int mtrl_filled_stroke_color = 2131100087;
    public static final int mtrl_indicator_text_color = 2131100088;
    public static final int mtrl_navigation_bar_colored_item_tint = 2131100089;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131100090;
    public static final int mtrl_navigation_bar_item_tint = 2131100091;
    public static final int mtrl_navigation_bar_ripple_color = 2131100092;
    public static final int mtrl_navigation_item_background_color = 2131100093;
    public static final int mtrl_navigation_item_icon_tint = 2131100094;
    public static final int mtrl_navigation_item_text_color = 2131100095;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100096;
    public static final int mtrl_on_surface_ripple_color = 2131100097;
    public static final int mtrl_outlined_icon_tint = 2131100098;
    public static final int mtrl_outlined_stroke_color = 2131100099;
    public static final int mtrl_popupmenu_overlay_color = 2131100100;
    public static final int mtrl_scrim_color = 2131100101;
    public static final int mtrl_tabs_colored_ripple_color = 2131100102;
    public static final int mtrl_tabs_icon_color_selector = 2131100103;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100104;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100105;
    public static final int mtrl_tabs_ripple_color = 2131100106;
    public static final int mtrl_text_btn_text_color_selector = 2131100107;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100108;
    public static final int mtrl_textinput_disabled_color = 2131100109;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100110;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100111;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100112;
    public static final int notification_action_color_filter = 2131100113;
    public static final int notification_icon_bg_color = 2131100114;
    public static final int notification_material_background_media_default_color = 2131100115;
    public static final int orange = 2131100116;
    public static final int pink = 2131100117;
    public static final int pink2 = 2131100118;
    public static final int primary_dark_material_dark = 2131100119;
    public static final int primary_dark_material_light = 2131100120;
    public static final int primary_material_dark = 2131100121;
    public static final int primary_material_light = 2131100122;
    public static final int primary_text_default_material_dark = 2131100123;
    public static final int primary_text_default_material_light = 2131100124;
    public static final int primary_text_disabled_material_dark = 2131100125;
    public static final int primary_text_disabled_material_light = 2131100126;
    /**
     * The ps_ fields are contiguous from 2131100127 to 2131100169. Because uppercase sorts first,
     * ps_color_E4E4E4 (2131100142) comes before ps_color_a83 (2131100143), even though 'a'
     * precedes 'E' when case is ignored.
     */
    public static final int ps_color_0077F6 = 2131100127;
    public static final int ps_color_20 = 2131100128;
    public static final int ps_color_20c064 = 2131100129;
    public static final int ps_color_33 = 2131100130;
    public static final int ps_color_394a3e = 2131100131;
    public static final int ps_color_4d = 2131100132;
    public static final int ps_color_4e4d4e = 2131100133;
    public static final int ps_color_529BeA = 2131100134;
    public static final int ps_color_53575e = 2131100135;
    public static final int ps_color_66 = 2131100136;
    public static final int ps_color_70 = 2131100137;
    public static final int ps_color_80 = 2131100138;
    public static final int ps_color_8D57FC = 2131100139;
    public static final int ps_color_99_black = 2131100140;
    public static final int ps_color_9b = 2131100141;
    public static final int ps_color_E4E4E4 = 2131100142;
    public static final int ps_color_a83 = 2131100143;
    public static final int ps_color_aab2bd = 2131100144;
    public static final int ps_color_ba3 = 2131100145;
    public static final int ps_color_bd = 2131100146;
    public static final int ps_color_bfe85d = 2131100147;
    public static final int ps_color_black = 2131100148;
    public static final int ps_color_blue = 2131100149;
    public static final int ps_color_e = 2131100150;
    public static final int ps_color_e0ff6100 = 2131100151;
    public static final int ps_color_eb = 2131100152;
    public static final int ps_color_ec = 2131100153;
    public static final int ps_color_f0 = 2131100154;
    public static final int ps_color_f2 = 2131100155;
    public static final int ps_color_fa = 2131100156;
    public static final int ps_color_fa632d = 2131100157;
    public static final int ps_color_ff572e = 2131100158;
    public static final int ps_color_ffd042 = 2131100159;
    public static final int ps_color_ffe85d = 2131100160;
    public static final int ps_color_grey = 2131100161;
    public static final int ps_color_grey_3e = 2131100162;
    public static final int ps_color_half_grey = 2131100163;
    public static final int ps_color_half_white = 2131100164;
    public static final int ps_color_light_grey = 2131100165;
    public static final int ps_color_transparent = 2131100166;
    public static final int ps_color_transparent_e0db = 2131100167;
    public static final int ps_color_transparent_white = 2131100168;
    public static final int ps_color_white = 2131100169;
    /**
     * Digits have lower character codes than underscore, so purple2 (2131100172) comes before
     * purple_200 (2131100173). purple1 and purple2 are not part of the purple_ run.
     */
    public static final int purple = 2131100170;
    public static final int purple1 = 2131100171;
    public static final int purple2 = 2131100172;
    public static final int purple_200 = 2131100173;
    public static final int purple_500 = 2131100174;
    public static final int purple_700 = 2131100175;
    public static final int radiobutton_themeable_attribute_color = 2131100176;
    public static final int red = 2131100177;
    public static final int ripple_material_dark = 2131100178;
    public static final int ripple_material_light = 2131100179;
    public static final int secondary_text_default_material_dark = 2131100180;
    public static final int secondary_text_default_material_light = 2131100181;
    public static final int secondary_text_disabled_material_dark = 2131100182;
    public static final int secondary_text_disabled_material_light = 2131100183;
    public static final int shimmer_color = 2131100184;
    public static final int style_color = 2131100185;
    public static final int switch_thumb_disabled_material_dark = 2131100186;
    public static final int switch_thumb_disabled_material_light = 2131100187;
    public static final int switch_thumb_material_dark = 2131100188;
    public static final int switch_thumb_material_light = 2131100189;
    public static final int switch_thumb_normal_material_dark = 2131100190;
    public static final int switch_thumb_normal_material_light = 2131100191;
    public static final int teal_200 = 2131100192;
    public static final int teal_700 = 2131100193;
    /**
     * The test_ prefixed fields are ordinary public constants like every other field here. Nothing
     * in this class limits who can read them.
     */
    public static final int test_mtrl_calendar_day = 2131100194;
    public static final int test_mtrl_calendar_day_selected = 2131100195;
    public static final int tooltip_background_dark = 2131100196;
    public static final int tooltip_background_light = 2131100197;
    /**
     * translate is 2131100198 and translate01 is 2131100199. The shorter name sorts first because
     * it is a prefix of the longer one.
     */
    public static final int translate = 2131100198;
    public static final int translate01 = 2131100199;
    /**
     * From 2131100199 the values jump to 2131100254, skipping 54 numbers, 2131100200 through
     * 2131100253. After that, the ucrop_ fields are contiguous up to 2131100281.
     */
    public static final int ucrop_color_20 = 2131100254;
    public static final int ucrop_color_80 = 2131100255;
    public static final int ucrop_color_active_aspect_ratio = 2131100256;
    public static final int ucrop_color_active_controls_color = 2131100257;
    public static final int ucrop_color_black = 2131100258;
    public static final int ucrop_color_blaze_orange = 2131100259;
    public static final int ucrop_color_crop_background = 2131100260;
    public static final int ucrop_color_default_crop_frame = 2131100261;
    public static final int ucrop_color_default_crop_grid = 2131100262;
    public static final int ucrop_color_default_dimmed = 2131100263;
    public static final int ucrop_color_default_logo = 2131100264;
    public static final int ucrop_color_divider_line = 2131100265;
    public static final int ucrop_color_ebony_clay = 2131100266;
    public static final int ucrop_color_heather = 2131100267;
    public static final int ucrop_color_inactive_aspect_ratio = 2131100268;
    public static final int ucrop_color_inactive_controls_color = 2131100269;
    public static final int ucrop_color_progress_wheel_line = 2131100270;
    public static final int ucrop_color_statusbar = 2131100271;
    public static final int ucrop_color_toolbar = 2131100272;
    public static final int ucrop_color_toolbar_widget = 2131100273;
    public static final int ucrop_color_white = 2131100274;
    public static final int ucrop_color_widget = 2131100275;
    public static final int ucrop_color_widget_active = 2131100276;
    public static final int ucrop_color_widget_background = 2131100277;
    public static final int ucrop_color_widget_rotate_angle = 2131100278;
    public static final int ucrop_color_widget_rotate_mid_line = 2131100279;
    public static final int ucrop_color_widget_text = 2131100280;
    public static final int ucrop_scale_text_view_selector = 2131100281;
    /**
     * white is 2131100282 and the white20 to white90 fields follow it one by one up to 2131100290.
     * They are separate from color_white_10 through color_white_90, which hold 2131099864 through
     * 2131099868 and have to be named explicitly.
     */
    public static final int white = 2131100282;
    public static final int white20 = 2131100283;
    public static final int white30 = 2131100284;
    public static final int white40 = 2131100285;
    public static final int white50 = 2131100286;
    public static final int white60 = 2131100287;
    public static final int white70 = 2131100288;
    public static final int white80 = 2131100289;
    public static final int white90 = 2131100290;
    /**
     * yellow holds the largest value, 2131100291. The table has 435 fields across the 644 numbers
     * from 2131099648 to 2131100291, so 209 of those numbers are unused. The largest value is
     * 16383356 below Integer.MAX_VALUE, so every id fits in an int without overflow.
     */
    public static final int yellow = 2131100291;

    /**
     * The private constructor stops other classes from creating instances, unless they use
     * reflection. Together with final, this means the class is used only through its static
     * fields.
     */
    private R$color() {
    }
}
