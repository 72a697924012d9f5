/*
 * Holds identifiers of two array resources, with type byte 0x03.
 */
package com.cb.buzzweb;

public final class R$array {

  public static final int exo_playback_speeds = 0x7f030002;

  public static final int exo_speed_multiplied_by_100 = 0x7f030003;

  private R$array() {}
}
