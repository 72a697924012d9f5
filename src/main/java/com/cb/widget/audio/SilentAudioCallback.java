/*
 * Overrides the audio data, error, start, stop and volume callbacks of AudioConfig with empty
 * bodies, so each of these events is received and ignored.
 */
package com.cb.widget.audio;

import config.AudioConfig;

public final class SilentAudioCallback extends AudioConfig {
    @Override
    public void onAudioData(short[] data, int num) {

    }

    @Override
    public void onError(int i, String message) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onVolume(int db) {

    }
}
