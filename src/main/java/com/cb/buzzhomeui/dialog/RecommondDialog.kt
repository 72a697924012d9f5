/*
 * Non-cancellable dialog that loads recommended anchors into a three-column grid and lets the user
 * place a video call to the selected one. initData requests the data through
 * UserRepo.fetchSettings, fills the adapter and the anchor count, then reports which anchor ids
 * were shown. The say-hi button calls the anchor chosen in RecommondAnchorAdapter and reports its
 * id and one-based position. Closing reports the shown ids again before dismissing.
 */
package com.cb.buzzhomeui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzhomeui.adapter.RecommondAnchorAdapter
import com.cb.buzzhomeui.databinding.DialogRecommondAnchorBinding
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.CallingServiceProvider
import com.library.common.ext.onDebouncedClick
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.RecommendAnchorData
import com.net.httpworker.repository.UserRepo
import rx.ResponseObserver

class RecommondDialog :BaseCenterDialog(){
    private var viewBinding: DialogRecommondAnchorBinding?=null
    private var adapter: RecommondAnchorAdapter?=null

    private var count:Int?=null
    private var source:String = ""

    override fun getRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        viewBinding = DialogRecommondAnchorBinding.inflate(inflater)
        return viewBinding?.root
    }


    override fun initView(view: View?) {
        setDialogCancelable(false)
        setDialogCanceledOnTouchOutside(false)
        val manager = GridLayoutManager(context,3)
        adapter = RecommondAnchorAdapter(requireContext())
        viewBinding?.rvAnchor?.layoutManager = manager
        viewBinding?.rvAnchor?.adapter = adapter
        viewBinding?.ivClose?.setOnClickListener { onCloseClick(this, it) }
        // Debounced for 1000 ms so fast repeated taps start a single call.
        viewBinding?.tvSayHi?.onDebouncedClick(1000L) {
            call()
        }

    }

    private fun call() {
        // Does nothing when the adapter is empty, because selectAnchor is then null.
        adapter?.selectAnchor?.let {
            CallingServiceProvider.call("other_girls_video_call","${it.id}")
            val mutableMapOf = mutableMapOf<String, String>()
            mutableMapOf["anchor_id"] = it.id.toString()
            // One-based position from selectIndex; the second anchor reports "2".
            mutableMapOf["position_id"] = adapter?.selectIndex.toString()

            AnalyticsReporter.trackEvent("other_girls_video_call",mutableMapOf)
        }

    }


    /**
     * Sends the ids of all loaded anchors as one list property; nothing is sent when the adapter
     * holds no anchors.
     */
    private fun track(event:String){
        val ids = adapter?.list?.map { anchor -> anchor.id.toString() }?.toMutableList()
        if(ids.isNullOrEmpty()) return
        val properties = mutableMapOf<String, Any>()
        properties["anchor_id_show"] = ids
        AnalyticsReporter.trackEvent(event,properties)
    }

    override fun initData() {
        UserRepo.fetchSettings(object :
            ResponseObserver<RecommendAnchorData>() {
            override fun onSuccess(response: BaseResponse<RecommendAnchorData>?) {
                if (response?.isSuccess == true) {
                    count = response.data?.anchor_count
                    adapter?.addAll(response.data?.list)
                    // A null anchor_count leaves the text null.
                    viewBinding?.tvNewSubtitleNum?.text = count?.toString()
                }
                // Runs after every onSuccess callback, even when isSuccess is false, so an empty
                // adapter simply skips the report.
                track("popup_other_girls_introduce")
            }

            // A failed request only prints the error, leaving the grid empty and sending no show
            // event.
            override fun onFailure(e: Throwable?) {
                e?.printStackTrace()
            }
        })
    }

    override fun parseBundle(bundle: Bundle?) {
        // A missing bundle or key leaves source as an empty string.
        source = bundle?.getString("source", "")?:""
    }

    override fun setDialogWidthRate(): Float {
        // Dialog width as a fraction of the available width.
        return 0.9f
    }

    fun showRecommondDialog(context: Context?,bundle: Bundle?){
        this.showDialog(context,bundle)
    }


    companion object {
        @JvmStatic
        private fun onCloseClick(dialog: RecommondDialog, view: View) {
            dialog.track("close_other_girls_introduce")
            dialog.dismissDialog()
        }
    }
}
