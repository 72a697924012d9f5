/*
 * Holds two array identifiers, 2130903042 and 2130903043, readable without an instance.
 */
package com.cb.buzzbaseres;

// this class for : 资源索引

public final class R$array {

	private R$array() {
	}

	public static final int exo_playback_speeds = 2130903042;
	public static final int exo_speed_multiplied_by_100 = 2130903043;
}
