package com.ui.view;

public final class R$array {

    public static final int exo_playback_speeds = 0x7f030002;
    public static final int exo_speed_multiplied_by_100 = 0x7f030003;
    /**
     * The private constructor stops instantiation, so the class only holds static int constants.
     */
    private R$array() {
    }
}
