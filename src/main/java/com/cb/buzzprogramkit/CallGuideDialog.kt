/*
 * Shows a centred dialog that offers a video call to an anchor, and the user cannot cancel it by
 * pressing back or tapping outside. parseBundle reads the anchor id and a serialized program item
 * from the arguments. initView then reports a popup event, wires the call and close buttons, and
 * requests the anchor's data so that Glide can load the avatar. The call button starts a call
 * tagged "unlock_program_video_call" and dismisses the dialog. The close button dismisses the
 * dialog and then runs onClose.
 */
package com.cb.buzzprogramkit

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import rx.ResponseObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.dialog.BaseCenterDialog
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.CallingServiceProvider
import com.library.common.ext.clickWithDebounce
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.ProgramList
import com.net.httpworker.repository.UserRepo
import image.ImageLoader

class CallGuideDialog: BaseCenterDialog() {

    /**
     * Anchor id from the arguments; it is sent in analytics, passed to the call service, and
     * parsed as an Int for the anchor data request.
     */
    private var anchorId: String? = ""

    private var programList: ProgramList? = null

    /**
     * Runs only after the close icon dismisses the dialog; dismissing through the call button does
     * not invoke it.
     */
    var onClose: (() -> Unit)? = null

    override fun initView(view: View?) {
        // A null anchorId is reported as the text "null", because toString on a null String? gives
        // that.
        AnalyticsReporter.trackEvent(
            "popup_im_program",
            mutableMapOf(
                "anchor_id" to anchorId.toString()
            )
        )
        // Back presses and outside taps are both ignored, so only the call and close buttons can
        // end the dialog.
        setDialogCancelable(false)
        setDialogCanceledOnTouchOutside(false)

        // The 1000 ms debounce keeps quick repeated taps from starting more than one call.
        view?.findViewById<LinearLayoutCompat>(R.id.llCall)?.clickWithDebounce(1000) {
            CallingServiceProvider.call("unlock_program_video_call", anchorId)
            dismissDialog()
        }

        view?.findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            dismissDialog()
            onClose?.invoke()
        }

        val ivAvatar = view?.findViewById<ImageView>(com.cb.buzzprogramkit.R.id.rivAvatar)


        //获取主播详情头像
        val anchor_id = anchorId!!.toInt()
        // The anchor id must be a numeric string before this request, which takes an Int; the
        // response arrives asynchronously and only a successful one changes the avatar.
        UserRepo.fetchAnchorData(this, anchor_id,object : ResponseObserver<AnchorData>() {
            override fun  onSuccess(t: BaseResponse<AnchorData>?) {
                if ((t?.isSuccess == true)) {
                    val context: Context? = requireContext()
                    val avatar = t?.data?.anchor?.avatar
                    // The shared options are set to null just before the check below, so Glide
                    // loads the avatar with plain default options here.
                    ImageLoader.requestOptions = null
                    if (context != null && ivAvatar != null) {
                        try {
                            if (ImageLoader.requestOptions == null) {
                                Glide.with(context).load(avatar).into(ivAvatar)
                            } else {
                                val builder: RequestBuilder<Drawable> = Glide.with(context).load(avatar)
                                builder.apply(ImageLoader.requestOptions!!).into(ivAvatar)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun  onFailure(e: Throwable?) {
            }

        })

    }

    override fun initData() {
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.dialog_call_guide, container, false)
    }

    override fun parseBundle(bundle: Bundle?) {
        anchorId = bundle?.getString("anchorId")
        // The arguments are expected to carry a ProgramList under "program_item", because the
        // result is cast without a null check.
        programList = bundle?.getSerializable("program_item") as ProgramList
    }



    override fun setDialogWidthRate(): Float {
        return -2f
    }
}
