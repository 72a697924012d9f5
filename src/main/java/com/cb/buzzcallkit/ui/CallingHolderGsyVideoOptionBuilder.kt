/*
 * Builds a fresh GSYVideoPlayer option set on each call: looping, cached while playing, touch
 * gestures off, landscape locked, tagged "CallActivity", starting at position 0 and not started
 * automatically once prepared.
 */
package com.cb.buzzcallkit.ui

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

object CallingHolderGsyVideoOptionBuilder : () -> GSYVideoOptionBuilder {
    override fun invoke(): GSYVideoOptionBuilder {
        return GSYVideoOptionBuilder()
            .setIsTouchWiget(false)
            .setLooping(true)
            .setVideoTitle("title")
            .setCacheWithPlay(true)
            .setRotateViewAuto(true)
            .setLockLand(true)
            .setPlayTag("CallActivity").setShowFullAnimation(true)
            .setNeedLockFull(false)
            .setPlayPosition(0)
            .setStartAfterPrepared(false)
    }
}
