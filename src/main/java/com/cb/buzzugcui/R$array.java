/*
 * Holds integer identifiers for two array resources as inlined compile-time constants.
 */
package com.cb.buzzugcui;

public final class R$array {
  public static final int exo_playback_speeds = 0x7f030002;

  public static final int exo_speed_multiplied_by_100 = 0x7f030003;

  private R$array() {}
}
