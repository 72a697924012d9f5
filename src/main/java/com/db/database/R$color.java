/*
 * Maps color names to fixed int IDs as a table of constants, with no logic of its own: every
 * member is a public static final int with a literal value, plus a private constructor. Callers
 * read a field by name and pass the int on, so there is no shared mutable state and no call order
 * to keep. Every value starts with 0x7f06, and the values rise strictly through the file in the
 * same order as the names sort. That makes each ID unique but not consecutive, so an ID can be
 * looked up but never derived.
 */
package com.db.database;

/**
 * Holds static constants only and is final, so it cannot be subclassed or extended with instance
 * state. Each field is a constant variable in the Java sense, because it is static final,
 * primitive and initialised with a literal. The compiler therefore copies its value into every
 * class that refers to it. If a value here changes, classes compiled against the old one keep the
 * old number until they are rebuilt. Because the fields are constants, they can also serve as
 * switch case labels.
 */
public final class R$color {
  /**
   * This is the lowest value in the class. Every value below shares the upper sixteen bits 0x7f06,
   * and the lower sixteen bits rise from here. So any range test over this class starts at
   * 0x7f060005, not at 0x7f060000. The class declares nothing between 0x7f060000 and 0x7f060004.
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

  public static final int abc_search_url_text = 0x7f060012;

  public static final int abc_search_url_text_normal = 0x7f060013;

  public static final int abc_search_url_text_pressed = 0x7f060014;

  public static final int abc_search_url_text_selected = 0x7f060015;

  public static final int abc_secondary_text_material_dark = 0x7f060016;

  public static final int abc_secondary_text_material_light = 0x7f060017;

  /**
   * The six tint entries from here to abc_tint_switch_track take consecutive values 0x7f060018
   * through 0x7f06001d. That run is an accident of ordering, not a rule. A gap follows two fields
   * later, so code must not assume neighbours differ by one.
   */
  public static final int abc_tint_btn_checkable = 0x7f060018;

  public static final int abc_tint_default = 0x7f060019;

  public static final int abc_tint_edittext = 0x7f06001a;

  public static final int abc_tint_seek_thumb = 0x7f06001b;

  public static final int abc_tint_spinner = 0x7f06001c;

  public static final int abc_tint_switch_track = 0x7f06001d;

  public static final int accent_material_dark = 0x7f06001e;

  public static final int accent_material_light = 0x7f06001f;

  /**
   * The value jumps from 0x7f06001f on accent_material_light to 0x7f060028 here. That leaves eight
   * values, 0x7f060020 through 0x7f060027, that no field in this class holds. Adding an offset to
   * a neighbouring ID can therefore produce a number this table does not name.
   */
  public static final int androidx_core_ripple_material_light = 0x7f060028;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060029;

  /**
   * A wider gap sits just before this field. androidx_core_secondary_text_default_material_light
   * is 0x7f060029 and this field is 0x7f060070, so seventy values, 0x7f06002a through 0x7f06006f,
   * belong to no field here. It shows how far apart adjacent names in the listing can be in value.
   */
  public static final int background_floating_material_dark = 0x7f060070;

  public static final int background_floating_material_light = 0x7f060071;

  public static final int background_material_dark = 0x7f060072;

  public static final int background_material_light = 0x7f060073;

  /**
   * Names sort by character, not by number, and the IDs follow that order. black3 is 0x7f060077,
   * black30 is 0x7f060078 and black4 is 0x7f060079. So black30 sits between black3 and black4, and
   * black4 is not black3 plus one in any sense tied to its digits.
   */
  public static final int black = 0x7f060074;

  public static final int black1 = 0x7f060075;

  public static final int black2 = 0x7f060076;

  public static final int black3 = 0x7f060077;

  public static final int black30 = 0x7f060078;

  public static final int black4 = 0x7f060079;

  public static final int black60 = 0x7f06007a;

  public static final int black70 = 0x7f06007b;

  public static final int black_translate_10 = 0x7f06007c;

  public static final int black_translate_40 = 0x7f06007d;

  public static final int black_translate_50 = 0x7f06007e;

  public static final int black_translate_70 = 0x7f06007f;

  public static final int black_translate_80 = 0x7f060080;

  /**
   * Kept under its name as written. Its value 0x7f060081 fits the ascending order: it sits after
   * black_translate_80 at 0x7f060080 and before blue at 0x7f060082.
   */
  public static final int blake121212 = 0x7f060081;

  public static final int blue = 0x7f060082;

  /**
   * Skips one value. blue is 0x7f060082 and this field is 0x7f060084, so 0x7f060083 has no field
   * in this class.
   */
  public static final int bright_foreground_disabled_material_dark = 0x7f060084;

  public static final int bright_foreground_disabled_material_light = 0x7f060085;

  public static final int bright_foreground_inverse_material_dark = 0x7f060086;

  public static final int bright_foreground_inverse_material_light = 0x7f060087;

  public static final int bright_foreground_material_dark = 0x7f060088;

  public static final int bright_foreground_material_light = 0x7f060089;

  /**
   * Four values, 0x7f06008a through 0x7f06008d, lie between bright_foreground_material_light and
   * this field. The table stays strictly increasing across the jump, which is what keeps every
   * value unique.
   */
  public static final int button_material_dark = 0x7f06008e;

  public static final int button_material_light = 0x7f06008f;

  public static final int cardview_dark_background = 0x7f060090;

  public static final int cardview_light_background = 0x7f060091;

  public static final int cardview_shadow_end_color = 0x7f060092;

  public static final int cardview_shadow_start_color = 0x7f060093;

  public static final int checkbox_themeable_attribute_color = 0x7f060094;

  /**
   * Names starting with "color" followed by an uppercase letter come before those starting with
   * "color_". In ASCII, 'A' (0x41) and 'P' (0x50) sort below '_' (0x5f), so colorAccent through
   * colorPrimaryDark take 0x7f060095 through 0x7f060098 ahead of color_0.
   */
  public static final int colorAccent = 0x7f060095;

  /**
   * The name is used exactly as declared. A reference with any other spelling will not compile.
   */
  public static final int colorPrimartText = 0x7f060096;

  public static final int colorPrimary = 0x7f060097;

  public static final int colorPrimaryDark = 0x7f060098;

  /**
   * A name that is a prefix of another sorts first. color_0 (0x7f060099) comes before color_00344A
   * (0x7f06009a), and the digits in a name play no part in its value.
   */
  public static final int color_0 = 0x7f060099;

  public static final int color_00344A = 0x7f06009a;

  public static final int color_100_00012e = 0x7f06009b;

  public static final int color_100_333333 = 0x7f06009c;

  public static final int color_100_999999 = 0x7f06009d;

  public static final int color_100_F7F7F7 = 0x7f06009e;

  /**
   * color_10_black (0x7f06009f) follows color_100_F7F7F7 (0x7f06009e) because after "color_10" the
   * character '0' (0x30) sorts below '_' (0x5f). This shows again that the listing follows
   * character order rather than numeric reading.
   */
  public static final int color_10_black = 0x7f06009f;

  public static final int color_128CF0 = 0x7f0600a0;

  public static final int color_191722 = 0x7f0600a1;

  public static final int color_1A0A43 = 0x7f0600a2;

  public static final int color_20_00012e = 0x7f0600a3;

  public static final int color_212121 = 0x7f0600a4;

  public static final int color_21CBC5 = 0x7f0600a5;

  public static final int color_2ABCF9 = 0x7f0600a6;

  /**
   * A single-character suffix sorts ahead of longer ones with the same start. color_3 is
   * 0x7f0600a7 and the next field, color_30_333333, is 0x7f0600a8.
   */
  public static final int color_3 = 0x7f0600a7;

  public static final int color_30_333333 = 0x7f0600a8;

  public static final int color_30_black = 0x7f0600a9;

  public static final int color_30_white = 0x7f0600aa;

  public static final int color_343333 = 0x7f0600ab;

  public static final int color_3a56f5 = 0x7f0600ac;

  public static final int color_40_00012e = 0x7f0600ad;

  public static final int color_50_black = 0x7f0600ae;

  /**
   * color_55f (0x7f0600af) precedes color_5_00012e (0x7f0600b0) because the second character '5'
   * (0x35) sorts below '_' (0x5f).
   */
  public static final int color_55f = 0x7f0600af;

  public static final int color_5_00012e = 0x7f0600b0;

  public static final int color_6 = 0x7f0600b1;

  public static final int color_60_00012e = 0x7f0600b2;

  public static final int color_653AFF = 0x7f0600b3;

  public static final int color_80_00012e = 0x7f0600b4;

  public static final int color_835BFF = 0x7f0600b5;

  /**
   * Skips 0x7f0600b6. color_835BFF is 0x7f0600b5 and this field is 0x7f0600b7, so a scan of
   * consecutive IDs would hit a value with no name here.
   */
  public static final int color_8D3300 = 0x7f0600b7;

  public static final int color_9 = 0x7f0600b8;

  public static final int color_A28D09 = 0x7f0600b9;

  public static final int color_EFEEF3 = 0x7f0600ba;

  public static final int color_F42EEB = 0x7f0600bb;

  public static final int color_FD2858 = 0x7f0600bc;

  public static final int color_FE4D4D = 0x7f0600bd;

  /**
   * Skips 0x7f0600be. color_FE4D4D is 0x7f0600bd and this field is 0x7f0600bf.
   */
  public static final int color_FF42CB = 0x7f0600bf;

  public static final int color_FF52E8 = 0x7f0600c0;

  /**
   * color_FFAC02 (0x7f0600c1) follows color_FF52E8 (0x7f0600c0) because '5' (0x35) sorts below 'A'
   * (0x41). Uppercase hex letters sort after digits.
   */
  public static final int color_FFAC02 = 0x7f0600c1;

  public static final int color_FFF277 = 0x7f0600c2;

  public static final int color_FFFAE1 = 0x7f0600c3;

  /**
   * The first lowercase-led color_ name follows the last uppercase-led one. color_FFFAE1 is
   * 0x7f0600c3 and this field is 0x7f0600c4, since lowercase letters sort above uppercase in
   * ASCII.
   */
  public static final int color_ae = 0x7f0600c4;

  public static final int color_age = 0x7f0600c5;

  public static final int color_b557FD = 0x7f0600c6;

  public static final int color_b5b5b5 = 0x7f0600c7;

  public static final int color_c = 0x7f0600c8;

  /**
   * Gaps of one recur here. color_c is 0x7f0600c8 and this field is 0x7f0600ca. The next field
   * takes 0x7f0600cc and color_f takes 0x7f0600ce, leaving 0x7f0600c9, 0x7f0600cb and 0x7f0600cd
   * unused by this class.
   */
  public static final int color_df = 0x7f0600ca;

  public static final int color_e4e6ed = 0x7f0600cc;

  public static final int color_f = 0x7f0600ce;

  public static final int color_f1 = 0x7f0600cf;

  public static final int color_f2 = 0x7f0600d0;

  public static final int color_f3 = 0x7f0600d1;

  public static final int color_f7 = 0x7f0600d2;

  public static final int color_f7f8fa = 0x7f0600d3;

  public static final int color_f9e45b = 0x7f0600d4;

  public static final int color_ff2d2b = 0x7f0600d5;

  /**
   * Skips 0x7f0600d6. color_ff2d2b is 0x7f0600d5 and this field is 0x7f0600d7.
   */
  public static final int color_ffb101 = 0x7f0600d7;

  public static final int color_white_10 = 0x7f0600d8;

  public static final int color_white_50 = 0x7f0600d9;

  public static final int color_white_60 = 0x7f0600da;

  public static final int color_white_80 = 0x7f0600db;

  public static final int color_white_90 = 0x7f0600dc;

  /**
   * Fifteen values, 0x7f0600dd through 0x7f0600eb, separate color_white_90 from this field. The
   * eleven fields from here through common_google_signin_btn_tint are then consecutive, 0x7f0600ec
   * to 0x7f0600f6.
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

  /**
   * The entries in this block mirror the design_dark_default_color_ block above it in the same
   * order, but their values differ. For example, design_dark_default_color_background is
   * 0x7f0600fa and this field is 0x7f060107. A pair can only be matched by name, never by a fixed
   * offset.
   */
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
   * Eight values, 0x7f06012d through 0x7f060134, lie between error_color_material_light and this
   * field.
   */
  public static final int foreground_material_dark = 0x7f060135;

  public static final int foreground_material_light = 0x7f060136;

  /**
   * Skips 0x7f060137. foreground_material_light is 0x7f060136 and this field is 0x7f060138.
   */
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
   * Skips 0x7f060142. main_color is 0x7f060141 and this field is 0x7f060143.
   */
  public static final int material_blue_grey_800 = 0x7f060143;

  public static final int material_blue_grey_900 = 0x7f060144;

  public static final int material_blue_grey_950 = 0x7f060145;

  public static final int material_cursor_color = 0x7f060146;

  public static final int material_deep_teal_200 = 0x7f060147;

  public static final int material_deep_teal_500 = 0x7f060148;

  public static final int material_grey_100 = 0x7f060149;

  public static final int material_grey_300 = 0x7f06014a;

  public static final int material_grey_50 = 0x7f06014b;

  public static final int material_grey_600 = 0x7f06014c;

  public static final int material_grey_800 = 0x7f06014d;

  public static final int material_grey_850 = 0x7f06014e;

  public static final int material_grey_900 = 0x7f06014f;

  public static final int material_on_background_disabled = 0x7f060150;

  /**
   * The high_type entry sorts before medium because 'h' sorts below 'm'. Within each of the three
   * on_* groups, the values follow that same order.
   */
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
   * The widest jump in the middle of the table is here. material_timepicker_modebutton_tint is
   * 0x7f060164 and this field is 0x7f06019e, so fifty-seven values, 0x7f060165 through 0x7f06019d,
   * belong to no field in this class.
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
   * The ps_color_ entries keep character order. Digit-led names run first, from 0x7f0601df.
   * ps_color_99_black (0x7f0601ec) precedes ps_color_9b (0x7f0601ed) because '9' sorts below 'b'.
   * ps_color_E4E4E4 (0x7f0601ee) falls between the digit-led and lowercase-led names.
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

  /**
   * Names that share a first letter order by the next character. ps_color_ba3 (0x7f0601f1),
   * ps_color_bd, ps_color_bfe85d and ps_color_black follow 'a' < 'd' < 'f' < 'l'.
   */
  public static final int ps_color_ba3 = 0x7f0601f1;

  public static final int ps_color_bd = 0x7f0601f2;

  public static final int ps_color_bfe85d = 0x7f0601f3;

  public static final int ps_color_black = 0x7f0601f4;

  public static final int ps_color_blue = 0x7f0601f5;

  public static final int ps_color_e = 0x7f0601f6;

  /**
   * Although this name carries eight hex-like characters, its value is 0x7f0601f7 like any other
   * entry. Nothing in a name's characters is read or used by the class.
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

  public static final int purple = 0x7f06020a;

  public static final int purple1 = 0x7f06020b;

  public static final int purple2 = 0x7f06020c;

  /**
   * Three values, 0x7f06020d through 0x7f06020f, lie between purple2 and this field.
   */
  public static final int radiobutton_themeable_attribute_color = 0x7f060210;

  public static final int red = 0x7f060211;

  public static final int ripple_material_dark = 0x7f060212;

  public static final int ripple_material_light = 0x7f060213;

  public static final int secondary_text_default_material_dark = 0x7f060214;

  public static final int secondary_text_default_material_light = 0x7f060215;

  public static final int secondary_text_disabled_material_dark = 0x7f060216;

  public static final int secondary_text_disabled_material_light = 0x7f060217;

  public static final int shimmer_color = 0x7f060218;

  /**
   * Skips 0x7f060219. shimmer_color is 0x7f060218 and this field is 0x7f06021a.
   */
  public static final int switch_thumb_disabled_material_dark = 0x7f06021a;

  public static final int switch_thumb_disabled_material_light = 0x7f06021b;

  public static final int switch_thumb_material_dark = 0x7f06021c;

  public static final int switch_thumb_material_light = 0x7f06021d;

  public static final int switch_thumb_normal_material_dark = 0x7f06021e;

  public static final int switch_thumb_normal_material_light = 0x7f06021f;

  /**
   * Two values, 0x7f060220 and 0x7f060221, lie between switch_thumb_normal_material_light and this
   * field.
   */
  public static final int test_mtrl_calendar_day = 0x7f060222;

  public static final int test_mtrl_calendar_day_selected = 0x7f060223;

  public static final int tooltip_background_dark = 0x7f060224;

  public static final int tooltip_background_light = 0x7f060225;

  public static final int translate = 0x7f060226;

  public static final int translate01 = 0x7f060227;

  /**
   * Fifty-four values, 0x7f060228 through 0x7f06025d, lie between translate01 and this field. From
   * here on the ucrop_ entries run consecutively up to ucrop_scale_text_view_selector at
   * 0x7f060279.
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

  /**
   * This entry sorts after every ucrop_color_ name because 's' sorts above 'c'. It therefore takes
   * the next value, 0x7f060279, rather than sitting near other names that share its prefix.
   */
  public static final int ucrop_scale_text_view_selector = 0x7f060279;

  /**
   * The white group runs consecutively from 0x7f06027a to 0x7f060282. The digits in white20
   * through white90 go up in tens while the values go up in ones, so a value cannot be computed
   * from a name's number.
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
   * This is the largest value in the class. Together with the first field it bounds the table at
   * 0x7f060005 through 0x7f060283. Because every value is strictly greater than the one before it,
   * no two fields share a value, and any mapping from value back to name over these fields is
   * one-to-one.
   */
  public static final int yellow = 0x7f060283;

  /**
   * A private constructor that no code in the class calls, so the class cannot be instantiated
   * from outside it. The fields are read through the class name alone.
   */
  private R$color() {}
}
