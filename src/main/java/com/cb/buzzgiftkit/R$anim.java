/*
 * Holds a fixed table of named int constants for animation entries, each a public static final
 * field with a hex literal, so callers read them directly as R$anim.name with no instance or
 * method involved. Every value shares the high part 0x7f01 and the values rise in the order
 * written, which lets two entries be compared or sorted but not derived from each other by
 * arithmetic. The private constructor keeps the class a pure holder of constants.
 */
package com.cb.buzzgiftkit;

/**
 * Each field is a constant expression, so javac copies its value into every class that reads it;
 * changing a value here takes effect there only after those classes are recompiled too.
 */
public final class R$anim {
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  public static final int action_dialog_in = 0x7f01000c;

  public static final int action_dialog_out = 0x7f01000d;

  public static final int anim_bottom_in = 0x7f01000e;

  public static final int anim_bottom_out = 0x7f01000f;

  public static final int anim_left_in = 0x7f010010;

  public static final int anim_left_out = 0x7f010011;

  public static final int anim_out = 0x7f010012;

  public static final int anim_right_in = 0x7f010013;

  public static final int anim_right_out = 0x7f010014;

  public static final int anim_top_in = 0x7f010015;

  public static final int anim_top_out = 0x7f010016;

  /**
   * The value jumps from 0x7f010016 on the previous entry to 0x7f01001a here, so the ids are not
   * contiguous and code must not step from one entry to the next by adding 1.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01001a;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01001b;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01001c;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01001d;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001e;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001f;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010020;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010021;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010022;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010023;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010024;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010025;

  public static final int com_ycuwq_datepicker_dialog_in = 0x7f010026;

  public static final int com_ycuwq_datepicker_dialog_out = 0x7f010027;

  public static final int design_bottom_sheet_slide_in = 0x7f010028;

  public static final int design_bottom_sheet_slide_out = 0x7f010029;

  public static final int design_snackbar_in = 0x7f01002a;

  public static final int design_snackbar_out = 0x7f01002b;

  public static final int fragment_fast_out_extra_slow_in = 0x7f01002c;

  public static final int gift_in = 0x7f01002d;

  public static final int gift_out = 0x7f01002e;

  public static final int image_fade_in = 0x7f01002f;

  /**
   * Another jump, from 0x7f01002f to 0x7f010032, between neighbouring fields.
   */
  public static final int mtrl_bottom_sheet_slide_in = 0x7f010032;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f010033;

  public static final int mtrl_card_lowers_interpolator = 0x7f010034;

  /**
   * This name and the next three also appear in R$animator with different values (0x7f02001a
   * onward), so the same name gives a different int depending on which class qualifies it.
   */
  public static final int nav_default_enter_anim = 0x7f010035;

  public static final int nav_default_exit_anim = 0x7f010036;

  public static final int nav_default_pop_enter_anim = 0x7f010037;

  public static final int nav_default_pop_exit_anim = 0x7f010038;

  public static final int ps_anim_album_dismiss = 0x7f010039;

  public static final int ps_anim_album_show = 0x7f01003a;

  public static final int ps_anim_alpha_enter = 0x7f01003b;

  public static final int ps_anim_alpha_exit = 0x7f01003c;

  public static final int ps_anim_anticipate_interpolator = 0x7f01003d;

  public static final int ps_anim_down_out = 0x7f01003e;

  public static final int ps_anim_enter = 0x7f01003f;

  public static final int ps_anim_exit = 0x7f010040;

  public static final int ps_anim_fade_in = 0x7f010041;

  public static final int ps_anim_fade_out = 0x7f010042;

  public static final int ps_anim_fall_enter = 0x7f010043;

  public static final int ps_anim_layout_fall_enter = 0x7f010044;

  public static final int ps_anim_modal_in = 0x7f010045;

  public static final int ps_anim_modal_out = 0x7f010046;

  public static final int ps_anim_overshoot_interpolator = 0x7f010047;

  public static final int ps_anim_up_in = 0x7f010048;

  public static final int scale_enter_animation = 0x7f010049;

  public static final int scale_out_animation = 0x7f01004a;

  public static final int translate_center_to_right = 0x7f01004b;

  public static final int translate_right_to_center = 0x7f01004c;

  /**
   * The values jump again here, from 0x7f01004c to 0x7f010054.
   */
  public static final int ucrop_item_animation_fall_down = 0x7f010054;

  public static final int ucrop_layout_animation_fall_down = 0x7f010055;

  public static final int ucrop_loader_circle_path = 0x7f010056;

  public static final int ucrop_loader_circle_scale = 0x7f010057;

  /**
   * Private and empty, so the class cannot be instantiated from outside and all access goes
   * through the static fields.
   */
  private R$anim() {}
}
