/*
 * Holds two named int constants with high part 0x7f03; never instantiated.
 */
package com.cb.buzzgiftkit;

public final class R$array {
  public static final int exo_playback_speeds = 0x7f030002;

  public static final int exo_speed_multiplied_by_100 = 0x7f030003;

  private R$array() {}
}
