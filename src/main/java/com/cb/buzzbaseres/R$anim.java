/*
 * Holds one int constant per animation name, so other code can read a fixed identifier as
 * R$anim.<name> without creating an object. The names are in alphabetical order and the values
 * rise with them, so a later name always has a larger number. Every value lies between 2130771968
 * and 2130772055, a range that no other class in this package shares. Each field is a static final
 * int set from a literal, so javac copies the value into any class that reads it, and an edited
 * number reaches those callers only after they are recompiled.
 */
package com.cb.buzzbaseres;

// this class for : 资源索引

public final class R$anim {

	/**
	 * This private constructor is the only one, so the class can't be instantiated from outside
	 * and its fields are reached only through the class name.
	 */
	private R$anim() {
	}

	/**
	 * Each value must stay distinct from every other value in the class, since a caller holding
	 * only the int can tell one name from another by its number alone.
	 */
	public static final int abc_fade_in = 2130771968;
	public static final int abc_fade_out = 2130771969;
	public static final int abc_grow_fade_in_from_bottom = 2130771970;
	public static final int abc_popup_enter = 2130771971;
	public static final int abc_popup_exit = 2130771972;
	public static final int abc_shrink_fade_out_from_bottom = 2130771973;
	public static final int abc_slide_in_bottom = 2130771974;
	public static final int abc_slide_in_top = 2130771975;
	public static final int abc_slide_out_bottom = 2130771976;
	public static final int abc_slide_out_top = 2130771977;
	public static final int abc_tooltip_enter = 2130771978;
	public static final int abc_tooltip_exit = 2130771979;
	public static final int action_dialog_in = 2130771980;
	public static final int action_dialog_out = 2130771981;
	public static final int anim_bottom_in = 2130771982;
	public static final int anim_bottom_out = 2130771983;
	public static final int anim_left_in = 2130771984;
	public static final int anim_left_out = 2130771985;
	public static final int anim_out = 2130771986;
	public static final int anim_right_in = 2130771987;
	public static final int anim_right_out = 2130771988;
	public static final int anim_top_in = 2130771989;
	public static final int anim_top_out = 2130771990;
	public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771994;
	public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771995;
	public static final int btn_checkbox_to_checked_icon_null_animation = 2130771996;
	public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771997;
	public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771998;
	public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771999;
	public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772000;
	public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772001;
	public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772002;
	public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772003;
	public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772004;
	public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772005;
	/**
	 * Prefixes such as com_ycuwq_datepicker_ are part of the field name itself, so renaming a
	 * field breaks every class that refers to it by that name.
	 */
	public static final int com_ycuwq_datepicker_dialog_in = 2130772006;
	public static final int com_ycuwq_datepicker_dialog_out = 2130772007;
	public static final int design_bottom_sheet_slide_in = 2130772008;
	public static final int design_bottom_sheet_slide_out = 2130772009;
	public static final int design_snackbar_in = 2130772010;
	public static final int design_snackbar_out = 2130772011;
	public static final int fragment_fast_out_extra_slow_in = 2130772012;
	public static final int gift_in = 2130772013;
	public static final int gift_out = 2130772014;
	public static final int image_fade_in = 2130772015;
	public static final int mtrl_bottom_sheet_slide_in = 2130772018;
	public static final int mtrl_bottom_sheet_slide_out = 2130772019;
	public static final int mtrl_card_lowers_interpolator = 2130772020;
	/**
	 * The four nav_default_ names also appear in R$animator with different numbers, so the class
	 * prefix decides which value a reference gets: for example, R$anim.nav_default_enter_anim is
	 * 2130772021, while R$animator.nav_default_enter_anim is 2130837530.
	 */
	public static final int nav_default_enter_anim = 2130772021;
	public static final int nav_default_exit_anim = 2130772022;
	public static final int nav_default_pop_enter_anim = 2130772023;
	public static final int nav_default_pop_exit_anim = 2130772024;
	public static final int ps_anim_album_dismiss = 2130772025;
	public static final int ps_anim_album_show = 2130772026;
	public static final int ps_anim_alpha_enter = 2130772027;
	public static final int ps_anim_alpha_exit = 2130772028;
	public static final int ps_anim_anticipate_interpolator = 2130772029;
	public static final int ps_anim_down_out = 2130772030;
	public static final int ps_anim_enter = 2130772031;
	public static final int ps_anim_exit = 2130772032;
	public static final int ps_anim_fade_in = 2130772033;
	public static final int ps_anim_fade_out = 2130772034;
	public static final int ps_anim_fall_enter = 2130772035;
	public static final int ps_anim_layout_fall_enter = 2130772036;
	public static final int ps_anim_modal_in = 2130772037;
	public static final int ps_anim_modal_out = 2130772038;
	public static final int ps_anim_overshoot_interpolator = 2130772039;
	public static final int ps_anim_up_in = 2130772040;
	public static final int scale_enter_animation = 2130772041;
	public static final int scale_out_animation = 2130772042;
	public static final int translate_center_to_right = 2130772043;
	public static final int translate_right_to_center = 2130772044;
	public static final int ucrop_item_animation_fall_down = 2130772052;
	public static final int ucrop_layout_animation_fall_down = 2130772053;
	public static final int ucrop_loader_circle_path = 2130772054;
	/**
	 * This is the highest value in the class, so a name added after it in alphabetical order would
	 * need a number above 2130772055 to keep the rising order.
	 */
	public static final int ucrop_loader_circle_scale = 2130772055;
}
