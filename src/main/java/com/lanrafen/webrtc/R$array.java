/*
 * Constants naming array resources, with type byte 0x03 and entries starting at 0x0001.
 */
package com.lanrafen.webrtc;

public final class R$array {
  public static final int exo_playback_speeds = 0x7f030001;

  public static final int exo_speed_multiplied_by_100 = 0x7f030002;

  private R$array() {}
}
