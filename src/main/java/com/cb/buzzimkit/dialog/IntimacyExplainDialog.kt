/*
 * Shows a centered dialog that explains the intimacy level between the current user and one peer.
 * parseBundle reads the peer id and the current intimacy value from the arguments. initView loads
 * both avatars, shows the value and wires the close and row-click callbacks. initData then asks
 * the server for the explanation and, on success, fills the four threshold labels, highlights
 * every tier already reached and hands the detail rows to the adapter. Request failures are
 * ignored.
 */
package com.cb.buzzimkit.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.transform.BindLifecycleTransformer

import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzimkit.R
import com.cb.buzzimkit.databinding.DialogIntimacyExplainNewBinding
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.UserService
import com.library.common.ext.clickWithDebounce
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.IntimacyExplain
import com.net.httpworker.repository.UserRepo

import image.ImageLoader

import billing.BillingLogPayload

import user.UserManager

import rx.ResponseObserver

/**
 * @Description: 亲密度说明对话框
 */
class IntimacyExplainDialog : BaseCenterDialog() {

    /**
     * Assigned in getRootView; initView and updateTopUI read it, so they must run after that.
     */
    lateinit var dialogBinding: DialogIntimacyExplainNewBinding

    var onClick: ((type: String) -> Unit)? = null
    var onClose: (() -> Unit)? = null
    private var adapter: IntimacyExplainAdapter? = null
    private var peerId: String = ""
    /**
     * Kept as the raw argument string; updateTopUI parses it with toInt, so it must hold an
     * integer whenever at least four tiers arrive.
     */
    private var intimateValue: String = ""

    override fun parseBundle(bundle: Bundle?) {
        // Missing keys become empty strings, and initData then skips the request for an empty peer
        // id.
        peerId = bundle?.getString("peerId") ?: ""
        intimateValue = bundle?.getString("intimate_value") ?: ""
    }

    override fun setDialogWidthRate(): Float {
        return 0.90f
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        dialogBinding = DialogIntimacyExplainNewBinding.inflate(inflater)
        return dialogBinding.root
    }

    /**
     * Marks one tier as reached with the filled background, white text and selected line image;
     * tiers are cumulative, so it is called once for each tier up to the current one.
     */
    private fun setSelectedView(bgView: FrameLayout, textView: TextView, lineView: ImageView) {
        bgView.setBackgroundResource(R.drawable.bg_intimacy_six)
        textView.setTextColor(requireContext().getColor(R.color.white))
        lineView.setImageResource(R.drawable.line_selected)
    }

    private fun updateTopUI(list: List<IntimacyExplain>?) {
        list?.let {
            dialogBinding.apply {
                // Labels are written only for exactly four tiers; with more, the highlighting
                // below still runs but the labels keep their layout text.
                if (it.size == 4) {
                    tvIntimacyLevel1.text = "${it[0].intimacy_values}℃"
                    tvIntimacyLevel2.text = "${it[1].intimacy_values}℃"
                    tvIntimacyLevel3.text = "${it[2].intimacy_values}℃"
                    tvIntimacyLevel4.text = "${it[3].intimacy_values}℃"
                }

                // Only the first four thresholds are compared. With thresholds 0, 100, 300 and 600
                // and a value of 350, the third branch matches and tiers one to three are
                // highlighted. A value below the first threshold matches no branch and nothing is
                // highlighted.
                if (it.size >= 4) when {
                    intimateValue.toInt() >= it[0].intimacy_values && intimateValue.toInt() < it[1].intimacy_values -> {
                        setSelectedView(flStar1, tvIntimacyLevel1, line1)
                    }
                    intimateValue.toInt() >= it[1].intimacy_values && intimateValue.toInt() < it[2].intimacy_values -> {
                        setSelectedView(flStar1, tvIntimacyLevel1, line1)
                        setSelectedView(flStar2, tvIntimacyLevel2, line2)
                    }
                    intimateValue.toInt() >= it[2].intimacy_values && intimateValue.toInt() < it[3].intimacy_values -> {
                        setSelectedView(flStar1, tvIntimacyLevel1, line1)
                        setSelectedView(flStar2, tvIntimacyLevel2, line2)
                        setSelectedView(flStar3, tvIntimacyLevel3, line3)
                    }
                    intimateValue.toInt() >= it[3].intimacy_values -> {
                        setSelectedView(flStar1, tvIntimacyLevel1, line1)
                        setSelectedView(flStar2, tvIntimacyLevel2, line2)
                        setSelectedView(flStar3, tvIntimacyLevel3, line3)
                        setSelectedView(flStar4, tvIntimacyLevel4, line3)
                    }
                }
            }
        }
    }

    override fun initView(view: View?) {
        // With no context the adapter stays null, so the list gets no adapter and later addAll
        // calls do nothing.
        adapter = context?.let { IntimacyExplainAdapter(it) }
        dialogBinding.recyclerView.adapter = adapter

        val selfAvatarUrl = UserManager.getInstance().getAvatar()
        ImageLoader.load(context, selfAvatarUrl, dialogBinding.selfAvatarImg)

        // The peer profile comes from the IM user service; its avatar may be null and is passed to
        // the loader as is.
        val peerInfo = IMCore.getService(UserService::class.java).getUser(peerId)
        ImageLoader.load(context, peerInfo?.avatar, dialogBinding.userAvatarImg)

        dialogBinding.tvIntimacyValue.text = "$intimateValue ℃"

        dialogBinding.ivClose.setOnClickListener {
            onClose?.invoke()
            dismissDialog()
        }
        // The callback is copied into the adapter only here, so an onClick assigned after initView
        // never reaches the rows.
        onClick?.let { l -> adapter?.onClick = l }
    }

    override fun initData() {
        // The digit check guards the toInt below against non-numeric ids.
        if (peerId.isEmpty() || !TextUtils.isDigitsOnly(peerId)) return

        val payload = BillingLogPayload()
        payload.putField("peer_id", peerId.toInt())
        UserRepo.userService.getIntimacyExplain(payload.toRequestBody())
            .compose(BindLifecycleTransformer(lifecycle))
            ?.subscribe(object : ResponseObserver<IntimacyExplain>() {
                override fun onSuccess(response: BaseResponse<IntimacyExplain>?) {
                    val detailInfo = response?.data?.detail_info
                    // A null tier list leaves the header untouched, because updateTopUI does
                    // nothing for null.
                    updateTopUI(response?.data?.tips_info_v1)
                    adapter?.addAll(detailInfo)
                }

                // On failure the header keeps its layout defaults and the list stays empty.
                override fun onFailure(e: Throwable?) {
                }
            })
    }

    /**
     * Binds one row per action type with an icon, a main text and a gray secondary text.
     */
    class IntimacyExplainAdapter(context: Context) :
        BaseRVAdapter<IntimacyExplain>(context) {
        var onClick: ((type: String) -> Unit)? = null

        override fun getLayoutId(viewType: Int) = R.layout.item_intimacy_value_explain

        override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
            var data = mList[position]

            var title = holder?.getView(R.id.tvIntimacyOp) as TextView?
            var explainImg = holder?.getView(R.id.explain_img) as ImageView?
            var exTv1 = holder?.getView(R.id.explain_tv_1) as TextView?
            var exTv2 = holder?.getView(R.id.explain_tv_2) as TextView?

            title?.text = data.type
            // Types other than these four set no icon, so the image view keeps whatever it showed
            // before.
            when (data.type) {
                "gift" -> {
                    explainImg?.setImageResource(R.drawable.ic_dia_gift)
                }
                "chat" -> {
                    explainImg?.setImageResource(R.drawable.ic_dia_message)
                }
                "program" -> {
                    explainImg?.setImageResource(R.drawable.ic_dia_program)
                }
                "video_call" -> {
                    explainImg?.setImageResource(R.drawable.ic_dia_video)
                }
            }
            exTv1?.text = data.info
            exTv2?.text = data.gray_info

            // Taps on the title within 1000 ms of each other are debounced, and the row's type
            // string is passed to the dialog's callback.
            title?.clickWithDebounce(1000) {
                onClick?.invoke(data.type)
            }
        }

    }
}
