/*
 * Holds three boolean resource identifiers as compile-time int constants; its private constructor
 * blocks instantiation.
 */
package com.cb.buzzbaseres;

// this class for : 资源索引

public final class R$bool {

	private R$bool() {
	}

	public static final int abc_action_bar_embed_tabs = 2131034112;
	public static final int abc_config_actionMenuItemAllCaps = 2131034113;
	public static final int mtrl_btn_textappearance_all_caps = 2131034117;
}
