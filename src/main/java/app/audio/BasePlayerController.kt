/*
 * Abstract base for player controllers that keeps the Context given at construction in a mutable
 * property and leaves every playback operation to subclasses.
 */
package app.audio

import android.content.Context

abstract class BasePlayerController(context: Context) {
    var context: Context
    abstract fun reset()

    init {
        this.context = context
    }

    /**
     * 点击播放、继续播放
     */
    abstract fun start()

    /**
     * 停止播放
     */
    abstract fun stop()

    /**
     * 跳转到指定位置继续播放
     */
    abstract fun seekTo(position: Long)

    /**
     * 暂停播放
     */
    abstract fun pause()

    abstract fun release()
}
