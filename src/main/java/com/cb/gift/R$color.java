/*
 * Maps color resource names to integer IDs so code can name a color entry with a compile-time
 * constant instead of a string. Callers pass a field to the platform's resource lookup, such as
 * Resources.getColor or ContextCompat.getColor with a Context, to get the actual color or color
 * state list. The int itself is never an ARGB value. The class holds no state and computes nothing
 * at run time. Every value shares the upper 16 bits 0x7f05, and the values rise in the same order
 * the field names sort.
 */
package com.cb.gift;

/**
 * Final, with only static members, so it acts as a namespace. Each field is a constant variable
 * set from a literal, so javac copies its value into every class that reads it; reading a field
 * never needs this class loaded or initialized. As a result, editing a value here without
 * recompiling the callers leaves them holding the old number.
 */
public final class R$color {
  /**
   * Like every field below, this holds a resource ID, not a color. Passing 0x7f050005 straight to
   * a setter that expects ARGB paints a color unrelated to the resource, so resolve it through
   * Resources or ContextCompat first. An ID absent from the resource table makes that lookup throw
   * Resources.NotFoundException instead of returning a default.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f050005;
  
  public static final int abc_background_cache_hint_selector_material_light = 0x7f050006;
  
  public static final int abc_btn_colored_borderless_text_material = 0x7f050007;
  
  public static final int abc_btn_colored_text_material = 0x7f050008;
  
  /**
   * Every ID here starts with 0x7f05, so only the low 16 bits tell entries apart. For this field
   * the low part is 0x0009, and for the next one it is 0x000a. Comparing two fields therefore
   * comes down to comparing those low halves.
   */
  public static final int abc_color_highlight_material = 0x7f050009;
  
  public static final int abc_decor_view_status_guard = 0x7f05000a;
  
  public static final int abc_decor_view_status_guard_light = 0x7f05000b;
  
  public static final int abc_hint_foreground_material_dark = 0x7f05000c;
  
  public static final int abc_hint_foreground_material_light = 0x7f05000d;
  
  public static final int abc_primary_text_disable_only_material_dark = 0x7f05000e;
  
  public static final int abc_primary_text_disable_only_material_light = 0x7f05000f;
  
  public static final int abc_primary_text_material_dark = 0x7f050010;
  
  public static final int abc_primary_text_material_light = 0x7f050011;
  
  /**
   * The abc_search_url_text fields run contiguously from 0x7f050012 to 0x7f050015. Each is a
   * separate entry, and resolving one does not resolve the others. Which of them a caller needs
   * depends on the resource definitions, not on anything in this class.
   */
  public static final int abc_search_url_text = 0x7f050012;
  
  public static final int abc_search_url_text_normal = 0x7f050013;
  
  public static final int abc_search_url_text_pressed = 0x7f050014;
  
  public static final int abc_search_url_text_selected = 0x7f050015;
  
  public static final int abc_secondary_text_material_dark = 0x7f050016;
  
  public static final int abc_secondary_text_material_light = 0x7f050017;
  
  public static final int abc_tint_btn_checkable = 0x7f050018;
  
  public static final int abc_tint_default = 0x7f050019;
  
  public static final int abc_tint_edittext = 0x7f05001a;
  
  public static final int abc_tint_seek_thumb = 0x7f05001b;
  
  public static final int abc_tint_spinner = 0x7f05001c;
  
  public static final int abc_tint_switch_track = 0x7f05001d;
  
  /**
   * accent_material_dark and accent_material_light sit one apart, at 0x7f05001e and 0x7f05001f. A
   * dark and light pair of names is not guaranteed to be adjacent elsewhere in this class, so code
   * should never step from one ID to another by adding one.
   */
  public static final int accent_material_dark = 0x7f05001e;
  
  public static final int accent_material_light = 0x7f05001f;
  
  /**
   * The value jumps from 0x7f05001f on the line above to 0x7f050028 here, nine apart. No field in
   * this class holds entries 0x0020 through 0x0027. Any loop that walks a numeric range of these
   * IDs would hit values with no name here and could fail the lookup.
   */
  public static final int androidx_core_ripple_material_light = 0x7f050028;
  
  public static final int androidx_core_secondary_text_default_material_light = 0x7f050029;
  
  /**
   * Another jump: 0x7f050029 to 0x7f050070 is 0x47, or 71, apart, so the 70 entries in between
   * have no field in this class. The name order still holds across the gap, since "androidx" sorts
   * before "background".
   */
  public static final int background_floating_material_dark = 0x7f050070;
  
  public static final int background_floating_material_light = 0x7f050071;
  
  public static final int background_material_dark = 0x7f050072;
  
  public static final int background_material_light = 0x7f050073;
  
  /**
   * The black, numbered black and black_translate fields occupy 0x7f050074 through 0x7f050080 with
   * no gaps. Digits in names like black30 or black_translate_40 are part of the name only; nothing
   * here reads them, and the color each yields comes solely from its resource definition.
   */
  public static final int black = 0x7f050074;
  
  public static final int black1 = 0x7f050075;
  
  public static final int black2 = 0x7f050076;
  
  public static final int black3 = 0x7f050077;
  
  public static final int black30 = 0x7f050078;
  
  public static final int black4 = 0x7f050079;
  
  public static final int black60 = 0x7f05007a;
  
  public static final int black70 = 0x7f05007b;
  
  public static final int black_translate_10 = 0x7f05007c;
  
  public static final int black_translate_40 = 0x7f05007d;
  
  public static final int black_translate_50 = 0x7f05007e;
  
  public static final int black_translate_70 = 0x7f05007f;
  
  public static final int black_translate_80 = 0x7f050080;
  
  /**
   * Used as it stands. Its ID, 0x7f050081, follows black_translate_80 at 0x7f050080 and precedes
   * blue at 0x7f050082, matching the names' sort order.
   */
  public static final int blake121212 = 0x7f050081;
  
  public static final int blue = 0x7f050082;
  
  public static final int bottom_container_bg = 0x7f050083;
  
  public static final int bright_foreground_disabled_material_dark = 0x7f050084;
  
  public static final int bright_foreground_disabled_material_light = 0x7f050085;
  
  public static final int bright_foreground_inverse_material_dark = 0x7f050086;
  
  public static final int bright_foreground_inverse_material_light = 0x7f050087;
  
  public static final int bright_foreground_material_dark = 0x7f050088;
  
  public static final int bright_foreground_material_light = 0x7f050089;
  
  /**
   * The value steps from 0x7f050089 on the line above to 0x7f05008e, five apart, so entries 0x008a
   * through 0x008d have no field here between bright_foreground_material_light and this one.
   */
  public static final int button_material_dark = 0x7f05008e;
  
  public static final int button_material_light = 0x7f05008f;
  
  public static final int cardview_dark_background = 0x7f050090;
  
  public static final int cardview_light_background = 0x7f050091;
  
  public static final int cardview_shadow_end_color = 0x7f050092;
  
  public static final int cardview_shadow_start_color = 0x7f050093;
  
  public static final int checkbox_themeable_attribute_color = 0x7f050094;
  
  /**
   * colorAccent, at 0x95, sorts before color_0, at 0x99, because uppercase 'A' has a lower
   * character code than '_', and the IDs follow that same ordering. IDs are assigned by the
   * resource build and can differ between builds, so storing one in saved state, preferences or a
   * file ties that data to one build.
   */
  public static final int colorAccent = 0x7f050095;
  
  /**
   * Used as it stands; like its neighbors, it is only an ID, and the name has no bearing on what
   * the lookup returns.
   */
  public static final int colorPrimartText = 0x7f050096;
  
  public static final int colorPrimary = 0x7f050097;
  
  public static final int colorPrimaryDark = 0x7f050098;
  
  public static final int color_0 = 0x7f050099;
  
  /**
   * Hex-like suffixes such as the one in color_00344A do not make the field a color literal. The
   * value is still an ID, and the color it resolves to depends only on the resource definition, so
   * a name and its resolved color can disagree without anything here noticing.
   */
  public static final int color_00344A = 0x7f05009a;
  
  public static final int color_100_00012e = 0x7f05009b;
  
  public static final int color_100_333333 = 0x7f05009c;
  
  public static final int color_100_999999 = 0x7f05009d;
  
  public static final int color_100_F7F7F7 = 0x7f05009e;
  
  public static final int color_10_black = 0x7f05009f;
  
  public static final int color_128CF0 = 0x7f0500a0;
  
  public static final int color_191722 = 0x7f0500a1;
  
  public static final int color_1A0A43 = 0x7f0500a2;
  
  public static final int color_20_00012e = 0x7f0500a3;
  
  public static final int color_212121 = 0x7f0500a4;
  
  public static final int color_21CBC5 = 0x7f0500a5;
  
  public static final int color_2ABCF9 = 0x7f0500a6;
  
  public static final int color_3 = 0x7f0500a7;
  
  public static final int color_30_333333 = 0x7f0500a8;
  
  public static final int color_30_black = 0x7f0500a9;
  
  public static final int color_30_white = 0x7f0500aa;
  
  public static final int color_343333 = 0x7f0500ab;
  
  public static final int color_3a56f5 = 0x7f0500ac;
  
  public static final int color_40_00012e = 0x7f0500ad;
  
  public static final int color_50_black = 0x7f0500ae;
  
  public static final int color_55f = 0x7f0500af;
  
  public static final int color_5_00012e = 0x7f0500b0;
  
  public static final int color_6 = 0x7f0500b1;
  
  public static final int color_60_00012e = 0x7f0500b2;
  
  public static final int color_653AFF = 0x7f0500b3;
  
  public static final int color_80_00012e = 0x7f0500b4;
  
  public static final int color_835BFF = 0x7f0500b5;
  
  /**
   * The value skips entry 0x00b6: 0x7f0500b5 on the line above, then 0x7f0500b7 here. The same
   * single-entry skips happen at 0x00be, 0x00c9, 0x00cb, 0x00cd and 0x00d6 in the lines that
   * follow. Each skipped number has no field in this class.
   */
  public static final int color_8D3300 = 0x7f0500b7;
  
  public static final int color_9 = 0x7f0500b8;
  
  public static final int color_A28D09 = 0x7f0500b9;
  
  public static final int color_EFEEF3 = 0x7f0500ba;
  
  public static final int color_F42EEB = 0x7f0500bb;
  
  public static final int color_FD2858 = 0x7f0500bc;
  
  public static final int color_FE4D4D = 0x7f0500bd;
  
  public static final int color_FF42CB = 0x7f0500bf;
  
  public static final int color_FF52E8 = 0x7f0500c0;
  
  public static final int color_FFAC02 = 0x7f0500c1;
  
  public static final int color_FFF277 = 0x7f0500c2;
  
  public static final int color_FFFAE1 = 0x7f0500c3;
  
  /**
   * Lowercase names such as color_ae come after every uppercase-suffixed color_ name, because
   * lowercase letters have higher character codes. That is why 0x7f0500c4 follows color_FFFAE1 at
   * 0x7f0500c3 rather than sitting among the other "a" names.
   */
  public static final int color_ae = 0x7f0500c4;
  
  public static final int color_age = 0x7f0500c5;
  
  public static final int color_b557FD = 0x7f0500c6;
  
  public static final int color_b5b5b5 = 0x7f0500c7;
  
  public static final int color_c = 0x7f0500c8;
  
  public static final int color_df = 0x7f0500ca;
  
  public static final int color_e4e6ed = 0x7f0500cc;
  
  public static final int color_f = 0x7f0500ce;
  
  public static final int color_f1 = 0x7f0500cf;
  
  public static final int color_f2 = 0x7f0500d0;
  
  public static final int color_f3 = 0x7f0500d1;
  
  public static final int color_f7 = 0x7f0500d2;
  
  public static final int color_f7f8fa = 0x7f0500d3;
  
  public static final int color_f9e45b = 0x7f0500d4;
  
  public static final int color_ff2d2b = 0x7f0500d5;
  
  public static final int color_ffb101 = 0x7f0500d7;
  
  public static final int color_white_10 = 0x7f0500d8;
  
  public static final int color_white_50 = 0x7f0500d9;
  
  public static final int color_white_60 = 0x7f0500da;
  
  public static final int color_white_80 = 0x7f0500db;
  
  public static final int color_white_90 = 0x7f0500dc;
  
  /**
   * The value jumps from 0x7f0500dc (color_white_90) to 0x7f0500ea here, fourteen apart, leaving
   * thirteen entries with no field in this class.
   */
  public static final int com_ycuwq_datepicker_divider = 0x7f0500ea;
  
  public static final int com_ycuwq_datepicker_selectedTextColor = 0x7f0500eb;
  
  /**
   * The common_google_signin_btn fields run contiguously from 0x7f0500ec to 0x7f0500f6, eleven IDs
   * with no gaps. Because each is a constant expression, any of these fields can serve as a case
   * label in a switch over a resource ID. Two labels that resolve to the same number would not
   * compile.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f0500ec;
  
  public static final int common_google_signin_btn_text_dark_default = 0x7f0500ed;
  
  public static final int common_google_signin_btn_text_dark_disabled = 0x7f0500ee;
  
  public static final int common_google_signin_btn_text_dark_focused = 0x7f0500ef;
  
  public static final int common_google_signin_btn_text_dark_pressed = 0x7f0500f0;
  
  public static final int common_google_signin_btn_text_light = 0x7f0500f1;
  
  public static final int common_google_signin_btn_text_light_default = 0x7f0500f2;
  
  public static final int common_google_signin_btn_text_light_disabled = 0x7f0500f3;
  
  public static final int common_google_signin_btn_text_light_focused = 0x7f0500f4;
  
  public static final int common_google_signin_btn_text_light_pressed = 0x7f0500f5;
  
  public static final int common_google_signin_btn_tint = 0x7f0500f6;
  
  public static final int content_title = 0x7f0500f7;
  
  public static final int design_bottom_navigation_shadow_color = 0x7f0500f8;
  
  public static final int design_box_stroke_color = 0x7f0500f9;
  
  /**
   * The design_dark_default_color fields (0x7f0500fa to 0x7f050106) and the design_default_color
   * fields (0x7f050107 to 0x7f050113) list the same thirteen suffixes in the same order. Each dark
   * entry is therefore exactly 13 below its counterpart; for example, background is 0x7f0500fa
   * versus 0x7f050107. Code must not rely on that offset, since the IDs can change between builds.
   */
  public static final int design_dark_default_color_background = 0x7f0500fa;
  
  public static final int design_dark_default_color_error = 0x7f0500fb;
  
  public static final int design_dark_default_color_on_background = 0x7f0500fc;
  
  public static final int design_dark_default_color_on_error = 0x7f0500fd;
  
  public static final int design_dark_default_color_on_primary = 0x7f0500fe;
  
  public static final int design_dark_default_color_on_secondary = 0x7f0500ff;
  
  public static final int design_dark_default_color_on_surface = 0x7f050100;
  
  public static final int design_dark_default_color_primary = 0x7f050101;
  
  public static final int design_dark_default_color_primary_dark = 0x7f050102;
  
  public static final int design_dark_default_color_primary_variant = 0x7f050103;
  
  public static final int design_dark_default_color_secondary = 0x7f050104;
  
  public static final int design_dark_default_color_secondary_variant = 0x7f050105;
  
  public static final int design_dark_default_color_surface = 0x7f050106;
  
  public static final int design_default_color_background = 0x7f050107;
  
  public static final int design_default_color_error = 0x7f050108;
  
  public static final int design_default_color_on_background = 0x7f050109;
  
  public static final int design_default_color_on_error = 0x7f05010a;
  
  public static final int design_default_color_on_primary = 0x7f05010b;
  
  public static final int design_default_color_on_secondary = 0x7f05010c;
  
  public static final int design_default_color_on_surface = 0x7f05010d;
  
  public static final int design_default_color_primary = 0x7f05010e;
  
  public static final int design_default_color_primary_dark = 0x7f05010f;
  
  public static final int design_default_color_primary_variant = 0x7f050110;
  
  public static final int design_default_color_secondary = 0x7f050111;
  
  public static final int design_default_color_secondary_variant = 0x7f050112;
  
  public static final int design_default_color_surface = 0x7f050113;
  
  public static final int design_error = 0x7f050114;
  
  public static final int design_fab_shadow_end_color = 0x7f050115;
  
  public static final int design_fab_shadow_mid_color = 0x7f050116;
  
  public static final int design_fab_shadow_start_color = 0x7f050117;
  
  public static final int design_fab_stroke_end_inner_color = 0x7f050118;
  
  public static final int design_fab_stroke_end_outer_color = 0x7f050119;
  
  public static final int design_fab_stroke_top_inner_color = 0x7f05011a;
  
  public static final int design_fab_stroke_top_outer_color = 0x7f05011b;
  
  public static final int design_icon_tint = 0x7f05011c;
  
  public static final int design_snackbar_background_color = 0x7f05011d;
  
  public static final int dim_foreground_disabled_material_dark = 0x7f05011e;
  
  public static final int dim_foreground_disabled_material_light = 0x7f05011f;
  
  public static final int dim_foreground_material_dark = 0x7f050120;
  
  public static final int dim_foreground_material_light = 0x7f050121;
  
  public static final int divider = 0x7f050122;
  
  public static final int emoji_background = 0x7f050123;
  
  public static final int emoji_black = 0x7f050124;
  
  public static final int emoji_divider = 0x7f050125;
  
  public static final int emoji_gray20 = 0x7f050126;
  
  public static final int emoji_gray70 = 0x7f050127;
  
  public static final int emoji_grey_900 = 0x7f050128;
  
  public static final int emoji_icons = 0x7f050129;
  
  public static final int emoji_white = 0x7f05012a;
  
  public static final int error_color_material_dark = 0x7f05012b;
  
  public static final int error_color_material_light = 0x7f05012c;
  
  /**
   * The exo fields form an unbroken run from 0x7f05012d to 0x7f050134, eight entries. As
   * everywhere here, names such as exo_black_opacity_60 do not carry a usable opacity; resolve the
   * ID to get the stored color.
   */
  public static final int exo_black_opacity_60 = 0x7f05012d;
  
  public static final int exo_black_opacity_70 = 0x7f05012e;
  
  public static final int exo_bottom_bar_background = 0x7f05012f;
  
  public static final int exo_edit_mode_background_color = 0x7f050130;
  
  public static final int exo_error_message_background_color = 0x7f050131;
  
  public static final int exo_styled_error_message_background = 0x7f050132;
  
  public static final int exo_white = 0x7f050133;
  
  public static final int exo_white_opacity_70 = 0x7f050134;
  
  public static final int foreground_material_dark = 0x7f050135;
  
  public static final int foreground_material_light = 0x7f050136;
  
  /**
   * giftbg, at 0x7f050137, is an ordinary entry like the rest. A caller that needs it as a
   * Drawable background must wrap the resolved color; the int itself is not a drawable ID.
   */
  public static final int giftbg = 0x7f050137;
  
  public static final int grey2 = 0x7f050138;
  
  public static final int highlighted_text_material_dark = 0x7f050139;
  
  public static final int highlighted_text_material_light = 0x7f05013a;
  
  public static final int jogan_main_color = 0x7f05013b;
  
  public static final int light = 0x7f05013c;
  
  public static final int light3 = 0x7f05013d;
  
  public static final int light6 = 0x7f05013e;
  
  public static final int login_term = 0x7f05013f;
  
  public static final int main_20_color = 0x7f050140;
  
  public static final int main_color = 0x7f050141;
  
  /**
   * The value skips entry 0x0142, stepping from main_color at 0x7f050141 to 0x7f050143 here.
   */
  public static final int material_blue_grey_800 = 0x7f050143;
  
  public static final int material_blue_grey_900 = 0x7f050144;
  
  public static final int material_blue_grey_950 = 0x7f050145;
  
  public static final int material_cursor_color = 0x7f050146;
  
  public static final int material_deep_teal_200 = 0x7f050147;
  
  public static final int material_deep_teal_500 = 0x7f050148;
  
  public static final int material_grey_100 = 0x7f050149;
  
  public static final int material_grey_300 = 0x7f05014a;
  
  public static final int material_grey_50 = 0x7f05014b;
  
  public static final int material_grey_600 = 0x7f05014c;
  
  public static final int material_grey_800 = 0x7f05014d;
  
  public static final int material_grey_850 = 0x7f05014e;
  
  public static final int material_grey_900 = 0x7f05014f;
  
  public static final int material_on_background_disabled = 0x7f050150;
  
  public static final int material_on_background_emphasis_high_type = 0x7f050151;
  
  public static final int material_on_background_emphasis_medium = 0x7f050152;
  
  public static final int material_on_primary_disabled = 0x7f050153;
  
  public static final int material_on_primary_emphasis_high_type = 0x7f050154;
  
  public static final int material_on_primary_emphasis_medium = 0x7f050155;
  
  public static final int material_on_surface_disabled = 0x7f050156;
  
  public static final int material_on_surface_emphasis_high_type = 0x7f050157;
  
  public static final int material_on_surface_emphasis_medium = 0x7f050158;
  
  public static final int material_on_surface_stroke = 0x7f050159;
  
  public static final int material_slider_active_tick_marks_color = 0x7f05015a;
  
  public static final int material_slider_active_track_color = 0x7f05015b;
  
  public static final int material_slider_halo_color = 0x7f05015c;
  
  public static final int material_slider_inactive_tick_marks_color = 0x7f05015d;
  
  public static final int material_slider_inactive_track_color = 0x7f05015e;
  
  public static final int material_slider_thumb_color = 0x7f05015f;
  
  public static final int material_timepicker_button_background = 0x7f050160;
  
  public static final int material_timepicker_button_stroke = 0x7f050161;
  
  public static final int material_timepicker_clock_text_color = 0x7f050162;
  
  public static final int material_timepicker_clockface = 0x7f050163;
  
  public static final int material_timepicker_modebutton_tint = 0x7f050164;
  
  /**
   * A larger jump: 0x7f050164 (material_timepicker_modebutton_tint) to 0x7f05019e is 0x3a, or 58,
   * apart, so 57 entries have no field here. The mtrl_ fields that follow are contiguous up to
   * 0x7f0501cd.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f05019e;
  
  public static final int mtrl_btn_ripple_color = 0x7f05019f;
  
  public static final int mtrl_btn_stroke_color_selector = 0x7f0501a0;
  
  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0501a1;
  
  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0501a2;
  
  public static final int mtrl_btn_text_color_disabled = 0x7f0501a3;
  
  public static final int mtrl_btn_text_color_selector = 0x7f0501a4;
  
  public static final int mtrl_btn_transparent_bg_color = 0x7f0501a5;
  
  public static final int mtrl_calendar_item_stroke_color = 0x7f0501a6;
  
  public static final int mtrl_calendar_selected_range = 0x7f0501a7;
  
  public static final int mtrl_card_view_foreground = 0x7f0501a8;
  
  public static final int mtrl_card_view_ripple = 0x7f0501a9;
  
  public static final int mtrl_chip_background_color = 0x7f0501aa;
  
  public static final int mtrl_chip_close_icon_tint = 0x7f0501ab;
  
  public static final int mtrl_chip_surface_color = 0x7f0501ac;
  
  public static final int mtrl_chip_text_color = 0x7f0501ad;
  
  public static final int mtrl_choice_chip_background_color = 0x7f0501ae;
  
  public static final int mtrl_choice_chip_ripple_color = 0x7f0501af;
  
  public static final int mtrl_choice_chip_text_color = 0x7f0501b0;
  
  public static final int mtrl_error = 0x7f0501b1;
  
  public static final int mtrl_fab_bg_color_selector = 0x7f0501b2;
  
  public static final int mtrl_fab_icon_text_color_selector = 0x7f0501b3;
  
  public static final int mtrl_fab_ripple_color = 0x7f0501b4;
  
  public static final int mtrl_filled_background_color = 0x7f0501b5;
  
  public static final int mtrl_filled_icon_tint = 0x7f0501b6;
  
  public static final int mtrl_filled_stroke_color = 0x7f0501b7;
  
  public static final int mtrl_indicator_text_color = 0x7f0501b8;
  
  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0501b9;
  
  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0501ba;
  
  public static final int mtrl_navigation_bar_item_tint = 0x7f0501bb;
  
  public static final int mtrl_navigation_bar_ripple_color = 0x7f0501bc;
  
  public static final int mtrl_navigation_item_background_color = 0x7f0501bd;
  
  public static final int mtrl_navigation_item_icon_tint = 0x7f0501be;
  
  public static final int mtrl_navigation_item_text_color = 0x7f0501bf;
  
  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0501c0;
  
  public static final int mtrl_on_surface_ripple_color = 0x7f0501c1;
  
  public static final int mtrl_outlined_icon_tint = 0x7f0501c2;
  
  public static final int mtrl_outlined_stroke_color = 0x7f0501c3;
  
  public static final int mtrl_popupmenu_overlay_color = 0x7f0501c4;
  
  public static final int mtrl_scrim_color = 0x7f0501c5;
  
  public static final int mtrl_tabs_colored_ripple_color = 0x7f0501c6;
  
  public static final int mtrl_tabs_icon_color_selector = 0x7f0501c7;
  
  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0501c8;
  
  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0501c9;
  
  public static final int mtrl_tabs_ripple_color = 0x7f0501ca;
  
  public static final int mtrl_text_btn_text_color_selector = 0x7f0501cb;
  
  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0501cc;
  
  public static final int mtrl_textinput_disabled_color = 0x7f0501cd;
  
  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0501ce;
  
  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0501cf;
  
  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0501d0;
  
  /**
   * The notification fields sit at 0x7f0501d1 through 0x7f0501d3. If one is used where only a
   * Context-free int is accepted, it must be resolved to a color before it is handed over, since
   * the receiver gets no way to look it up.
   */
  public static final int notification_action_color_filter = 0x7f0501d1;
  
  public static final int notification_icon_bg_color = 0x7f0501d2;
  
  public static final int notification_material_background_media_default_color = 0x7f0501d3;
  
  public static final int orange = 0x7f0501d4;
  
  public static final int pink = 0x7f0501d5;
  
  public static final int pink2 = 0x7f0501d6;
  
  public static final int primary_dark_material_dark = 0x7f0501d7;
  
  public static final int primary_dark_material_light = 0x7f0501d8;
  
  public static final int primary_material_dark = 0x7f0501d9;
  
  public static final int primary_material_light = 0x7f0501da;
  
  public static final int primary_text_default_material_dark = 0x7f0501db;
  
  public static final int primary_text_default_material_light = 0x7f0501dc;
  
  public static final int primary_text_disabled_material_dark = 0x7f0501dd;
  
  public static final int primary_text_disabled_material_light = 0x7f0501de;
  
  /**
   * The ps_color fields run contiguously from 0x7f0501df to 0x7f050209, 43 IDs. Mixed-case
   * suffixes such as ps_color_529BeA and ps_color_8D57FC are used exactly as written; any lookup
   * by name string must match that case, because resource names are case-sensitive.
   */
  public static final int ps_color_0077F6 = 0x7f0501df;
  
  public static final int ps_color_20 = 0x7f0501e0;
  
  public static final int ps_color_20c064 = 0x7f0501e1;
  
  public static final int ps_color_33 = 0x7f0501e2;
  
  public static final int ps_color_394a3e = 0x7f0501e3;
  
  public static final int ps_color_4d = 0x7f0501e4;
  
  public static final int ps_color_4e4d4e = 0x7f0501e5;
  
  public static final int ps_color_529BeA = 0x7f0501e6;
  
  public static final int ps_color_53575e = 0x7f0501e7;
  
  public static final int ps_color_66 = 0x7f0501e8;
  
  public static final int ps_color_70 = 0x7f0501e9;
  
  public static final int ps_color_80 = 0x7f0501ea;
  
  public static final int ps_color_8D57FC = 0x7f0501eb;
  
  public static final int ps_color_99_black = 0x7f0501ec;
  
  public static final int ps_color_9b = 0x7f0501ed;
  
  public static final int ps_color_E4E4E4 = 0x7f0501ee;
  
  public static final int ps_color_a83 = 0x7f0501ef;
  
  public static final int ps_color_aab2bd = 0x7f0501f0;
  
  public static final int ps_color_ba3 = 0x7f0501f1;
  
  public static final int ps_color_bd = 0x7f0501f2;
  
  public static final int ps_color_bfe85d = 0x7f0501f3;
  
  public static final int ps_color_black = 0x7f0501f4;
  
  public static final int ps_color_blue = 0x7f0501f5;
  
  public static final int ps_color_e = 0x7f0501f6;
  
  /**
   * Used as it stands. An eight-character suffix changes nothing about the field: it is still a
   * resource ID, like its neighbors.
   */
  public static final int ps_color_e0ff6100 = 0x7f0501f7;
  
  public static final int ps_color_eb = 0x7f0501f8;
  
  public static final int ps_color_ec = 0x7f0501f9;
  
  public static final int ps_color_f0 = 0x7f0501fa;
  
  public static final int ps_color_f2 = 0x7f0501fb;
  
  public static final int ps_color_fa = 0x7f0501fc;
  
  public static final int ps_color_fa632d = 0x7f0501fd;
  
  public static final int ps_color_ff572e = 0x7f0501fe;
  
  public static final int ps_color_ffd042 = 0x7f0501ff;
  
  public static final int ps_color_ffe85d = 0x7f050200;
  
  public static final int ps_color_grey = 0x7f050201;
  
  public static final int ps_color_grey_3e = 0x7f050202;
  
  public static final int ps_color_half_grey = 0x7f050203;
  
  public static final int ps_color_half_white = 0x7f050204;
  
  public static final int ps_color_light_grey = 0x7f050205;
  
  public static final int ps_color_transparent = 0x7f050206;
  
  public static final int ps_color_transparent_e0db = 0x7f050207;
  
  public static final int ps_color_transparent_white = 0x7f050208;
  
  public static final int ps_color_white = 0x7f050209;
  
  public static final int purple = 0x7f05020a;
  
  public static final int purple1 = 0x7f05020b;
  
  public static final int purple2 = 0x7f05020c;
  
  /**
   * The value steps from purple2 at 0x7f05020c to 0x7f050210 here, four apart, so entries 0x020d
   * through 0x020f have no field in this class.
   */
  public static final int radiobutton_themeable_attribute_color = 0x7f050210;
  
  public static final int red = 0x7f050211;
  
  public static final int ripple_material_dark = 0x7f050212;
  
  public static final int ripple_material_light = 0x7f050213;
  
  public static final int secondary_text_default_material_dark = 0x7f050214;
  
  public static final int secondary_text_default_material_light = 0x7f050215;
  
  public static final int secondary_text_disabled_material_dark = 0x7f050216;
  
  public static final int secondary_text_disabled_material_light = 0x7f050217;
  
  public static final int shimmer_color = 0x7f050218;
  
  public static final int style_color = 0x7f050219;
  
  public static final int switch_thumb_disabled_material_dark = 0x7f05021a;
  
  public static final int switch_thumb_disabled_material_light = 0x7f05021b;
  
  public static final int switch_thumb_material_dark = 0x7f05021c;
  
  public static final int switch_thumb_material_light = 0x7f05021d;
  
  public static final int switch_thumb_normal_material_dark = 0x7f05021e;
  
  public static final int switch_thumb_normal_material_light = 0x7f05021f;
  
  /**
   * The value skips entries 0x0220 and 0x0221, stepping from switch_thumb_normal_material_light at
   * 0x7f05021f to 0x7f050222 here.
   */
  public static final int test_mtrl_calendar_day = 0x7f050222;
  
  public static final int test_mtrl_calendar_day_selected = 0x7f050223;
  
  public static final int tooltip_background_dark = 0x7f050224;
  
  public static final int tooltip_background_light = 0x7f050225;
  
  public static final int translate = 0x7f050226;
  
  public static final int translate01 = 0x7f050227;
  
  /**
   * The value jumps from translate01 at 0x7f050227 to 0x7f05025e, 0x37 or 55 apart, leaving 54
   * entries without a field here. The ucrop fields then run without gaps to 0x7f050279.
   */
  public static final int ucrop_color_20 = 0x7f05025e;
  
  public static final int ucrop_color_80 = 0x7f05025f;
  
  public static final int ucrop_color_active_aspect_ratio = 0x7f050260;
  
  public static final int ucrop_color_active_controls_color = 0x7f050261;
  
  public static final int ucrop_color_black = 0x7f050262;
  
  public static final int ucrop_color_blaze_orange = 0x7f050263;
  
  public static final int ucrop_color_crop_background = 0x7f050264;
  
  public static final int ucrop_color_default_crop_frame = 0x7f050265;
  
  public static final int ucrop_color_default_crop_grid = 0x7f050266;
  
  public static final int ucrop_color_default_dimmed = 0x7f050267;
  
  public static final int ucrop_color_default_logo = 0x7f050268;
  
  public static final int ucrop_color_divider_line = 0x7f050269;
  
  public static final int ucrop_color_ebony_clay = 0x7f05026a;
  
  public static final int ucrop_color_heather = 0x7f05026b;
  
  public static final int ucrop_color_inactive_aspect_ratio = 0x7f05026c;
  
  public static final int ucrop_color_inactive_controls_color = 0x7f05026d;
  
  public static final int ucrop_color_progress_wheel_line = 0x7f05026e;
  
  public static final int ucrop_color_statusbar = 0x7f05026f;
  
  public static final int ucrop_color_toolbar = 0x7f050270;
  
  public static final int ucrop_color_toolbar_widget = 0x7f050271;
  
  public static final int ucrop_color_white = 0x7f050272;
  
  public static final int ucrop_color_widget = 0x7f050273;
  
  public static final int ucrop_color_widget_active = 0x7f050274;
  
  public static final int ucrop_color_widget_background = 0x7f050275;
  
  public static final int ucrop_color_widget_rotate_angle = 0x7f050276;
  
  public static final int ucrop_color_widget_rotate_mid_line = 0x7f050277;
  
  public static final int ucrop_color_widget_text = 0x7f050278;
  
  public static final int ucrop_scale_text_view_selector = 0x7f050279;
  
  /**
   * The white fields occupy 0x7f05027a through 0x7f050282. The digits in white20 through white90
   * are part of the names only and are not used by anything in this class.
   */
  public static final int white = 0x7f05027a;
  
  public static final int white20 = 0x7f05027b;
  
  public static final int white30 = 0x7f05027c;
  
  public static final int white40 = 0x7f05027d;
  
  public static final int white50 = 0x7f05027e;
  
  public static final int white60 = 0x7f05027f;
  
  public static final int white70 = 0x7f050280;
  
  public static final int white80 = 0x7f050281;
  
  public static final int white90 = 0x7f050282;
  
  /**
   * This is the highest ID in the class. Its low half, 0x0283, equals 643, and the lowest is
   * 0x0005, or 5, for the first field. So every entry index used here lies between 5 and 643, and
   * several numbers in that range have no field.
   */
  public static final int yellow = 0x7f050283;
  
  /**
   * Private and empty, so no code outside the class can create an instance. Since every member is
   * static, an instance would carry nothing anyway.
   */
  private R$color() {}
}
