/*
 * Runs one deferred action per instance: the caller stores an untyped target and an integer kind,
 * and run() casts the target to the type that kind expects before passing it to a static handler
 * or callback. Kinds 0 through 9 each have their own branch. Any other value, including a negative
 * one, falls to the last branch. A target that does not match its kind fails only when run()
 * executes, with a ClassCastException.
 */
package app.call.callbacks

import com.library.common.ext.gone
import com.library.common.ext.visible

/**
 * Runnable that performs one of several deferred actions on [target], selected by [kind].
 */
class ActionRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> com.cb.buzzcallkit.ui.CallActivity.handleBlurredFakeVideo(target as com.cb.buzzcallkit.ui.CallActivity)
            1 -> {
                val holder = target as com.cb.buzzcallkit.ui.CallActivity.CallingHolder
                // Shows the gift and program icons and hides the send icon. Each step is skipped
                // on its own if the binding or that view is null.
                holder.binding?.ivVideoGift?.let { visible(it) }
                holder.binding?.ivVideoProgram?.let { visible(it) }
                holder.binding?.ivMessageSend?.let { gone(it) }
            }
            2 -> {
                val ctx = target as dispatch.DispatchTask
                ctx.dispatcher.post(com.applovin.exoplayer2.m.p_2(ctx))
            }
            3 -> (target as com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper.Callback).onPrepared()
            4 -> com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView.b(target as com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView)
            5 -> com.inmobi.media.g1_2.a(target as com.inmobi.media.g1_2)
            6 -> com.inmobi.media.j1_2.g(target as com.inmobi.media.j1_2)
            7 -> com.inmobi.media.l5_2.b(target as com.inmobi.media.l5_2)
            8 -> com.inmobi.media.n5_2.c(target as com.inmobi.media.n5_2)
            9 -> com.inmobi.media.t2_2.a(target as com.inmobi.media.t2_2)
            else -> com.inmobi.media.x0_2.b(target as com.inmobi.media.e)
        }
    }
}
