/*
 * Shows a bottom sheet of programs for one anchor and turns a tap into a call guide, an unlock
 * prompt or an order. The anchor and the mode come from the Bundle that the two show methods fill.
 * initView builds the adapter and stamps it with the current elapsedRealtime; initData then
 * creates the presenter and fills the list, either from the presenter in chat mode or from the
 * list handed to setProgramList beforehand. The presenter reports back through the OrderView
 * methods, which open store or sign dialogs, pass order results to the OnPlaceOrderListener and
 * may show an interstitial ad. Dismissal stops all row countdowns.
 */
package com.cb.buzzprogramkit

import app.action.Logger
import app.advert.AdEventData
import app.advert.AdvertListenerAdapter
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cb.advert.AdvertFactory
import com.cb.base.dialog.BaseBottomDialog
import com.cb.program.ProgramPresenter
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.SignServiceProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.service.store.IStoreCallback
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.ProgramList
import app.order.view.OrderView

class ProgramListDialog : BaseBottomDialog(), OrderView {
    private var anchorId: String? = ""
    private var isChatting: Boolean = false
    private var adapter: ProgramListAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var programList: List<ProgramList>? = null
    private var listener: OnPlaceOrderListener? = null

    override fun parseBundle(savedInstanceState: Bundle?) {
        // Reads the keys the show methods write; with no Bundle, anchorId becomes null and
        // isChatting false.
        anchorId = savedInstanceState?.getString("anchorId")
        isChatting = savedInstanceState?.getBoolean("isChatting") ?: false

    }

    private var presenter: ProgramPresenter? = null

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.dialog_program_list, container, false)
    }

    override fun initView(rootView: View?) {
        recyclerView = rootView?.findViewById<RecyclerView>(R.id.program_recycler)
        // Without a context no adapter is made, and every later adapter call is skipped.
        adapter = context?.let { ProgramListAdapter(it, isChatting) }
        // All rows count down from this one instant, so a row's seconds are measured from when the
        // view was built, not from when the row first scrolls into sight.
        adapter?.setTempTime(SystemClock.elapsedRealtime())

        recyclerView?.adapter = adapter
        adapter?.setListener(object : ProgramListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, programList: ProgramList) {
                if (isChatting) {
                    //im
                    val mCallGuideDialog = CallGuideDialog()
                    mCallGuideDialog.showDialog(context, Bundle().apply {
                        putString("anchorId", anchorId)
                        putSerializable("program_item", programList)
                    })
                    mCallGuideDialog.onClose = {
                        if (presenter?.isShowAd == true) {
                            showAd(0)
                        }
                    }
                    AnalyticsReporter.trackEvent(
                        "click_im_program_list_call",
                        mutableMapOf<String, Any?>().apply {
                            put("anchor_id", anchorId.toString())
                        })
                } else {
                    //program list
                    val event: String
                    // The adapter's timer lowers second as it runs, so this check sees the live
                    // count: a row opened at 90 and tapped about 30 seconds later passes roughly
                    // 60 to the unlock dialog, and a row that reached 0 places the order.
                    if (programList?.second!! > 0) {
                        //锁定状态
                        val fileProgramDialog = UnlockProDialog()
                        fileProgramDialog.showDialog(context, Bundle().apply {
                            putInt("seconds", programList?.second!!)
                        })
                        event = "click_lock_program_video_call"
                    } else {
                        // The outcome arrives through the OrderView callbacks below, such as
                        // onPlaceOrderSuccess or onNeedChargeCoin; an unset project is sent as an
                        // empty string.
                        presenter?.placeProgramN(
                            anchorId,
                            "order_program_video_call",
                            project ?: "",
                            programList
                        )
                        event = "click_program_video_call"
                    }

                    AnalyticsReporter.trackEvent(
                        event,
                        mutableMapOf<String, Any?>().apply {
                            put("anchor_id", anchorId.toString())
                            put("program_id", programList.programId.toString())
                            put("program_name", programList.programName)
                            put("program_price", programList.programPrice)
                            // Type 1 is reported as official and any other value as anchor.
                            put("program_tepe", if (programList.type == 1) "official" else "anchor")
                        })
                }
            }
        })
        // Only chat mode reports the list being closed.
        setDialogDismissListener {
            if (isChatting) {
                AnalyticsReporter.trackEvent(
                    "close_im_program",
                    mutableMapOf<String, Any?>().apply {
                        put("anchor_id", anchorId.toString())
                    })

            }
        }
    }

    override fun initData() {
        // Created here rather than in initView, so a tap before initData reaches no presenter and
        // neither orders nor shows an ad.
        presenter = ViewModelProvider(this).get(ProgramPresenter::class.java)
        presenter?.onAttachView(this)
        presenter?.getAdShow()
        if (isChatting) {
            // In chat mode the list arrives later through onProgramList.
            presenter?.getProgramList(anchorId)
        } else {
            // Outside chat mode the list must already have been passed to setProgramList, or the
            // sheet stays empty.
            programList?.let {
                adapter?.addAll(it)
            }
        }
    }

    override fun showFirstChargeVip() {
        StoreServiceProvider.showFirstChargeVipDialog(requireContext(),1,null)
    }

    override fun showNewUserGift() {
        StoreServiceProvider.showNewUserDialog(requireContext(),1,null)
    }

    override fun viewAdCoinDialog() {
        SignServiceProvider.showViewAdCoinDialog(context)
    }

    override fun showAdCard() {
        StoreServiceProvider.showInsufficientBalanceDialog(requireContext(),true,null)
    }

    override fun showPayInsufficientDialog(way: String) {
        StoreServiceProvider.showPayInsufficientDialog(requireContext(),way)
    }

    override fun showWillingDiamond() {
        StoreServiceProvider.showDiamondWillingDialog(requireContext(),1,null)
    }

    override fun showWillingVip() {
        StoreServiceProvider.showVipWillingDialog(requireContext(),1,null)

    }

    override fun showCardCharge() {
        StoreServiceProvider.showInsufficientBalanceDialog(requireContext(),false,null)
    }

    override fun viewAdVipDialog() {
        SignServiceProvider.showViewAdVipDialog(context)
    }

    /**
     * Hands the result to the caller first, then closes the dialog.
     */
    override fun onPlaceOrderSuccess(anchorId: String, program: ProgramList) {
        listener?.onPlaceOrderSuccess(anchorId, program)
        dismissDialog()
    }

    override fun onNeedChargeVip() {
        context?.let {
            // Closing the VIP store dialog always shows an ad of type 1, without the isShowAd
            // check used after the call guide.
            StoreServiceProvider.showVipChargeDialog(it, 6, object : IStoreCallback {
                override fun closeDialog() {
                    showAd(1)
                }

                override fun goCharge(product: Product) {}
            })
        }
        // The toast is raised right after the store dialog is requested, not after it closes.
        Logger.getInstance().showToast(R.string.you_not_vip)
    }

    override fun onNeedChargeCoin() {
        context?.let {
            StoreServiceProvider.showCoinChargeDialog(it, 6, null)
        }
        Logger.getInstance().showToast(R.string.insufficient_balance)
    }

    override fun onPlaceOrderFailure(msg: String?) {
        listener?.onPlaceOrderFailure(msg)
    }

    /**
     * Stops the row timers so none keep updating views after the dialog is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        adapter?.cancelCountDown()
    }

    /**
     * Null or empty results leave the list as it is; other results are appended to whatever the
     * adapter already holds.
     */
    override fun onProgramList(programList: List<ProgramList>?) {
        programList?.let {
            if (!it.isEmpty()) {
                adapter?.addAll(it)
            }
        }
    }

    /**
     * Sent with each order placed in list mode; stays empty unless setProject is called.
     */
    private var project: String? = ""

    fun getProject(): String? = project

    fun setProject(project: String) {
        this.project = project
    }

    fun setListener(listener: OnPlaceOrderListener) {
        this.listener = listener
    }

    fun setProgramList(programList: List<ProgramList>) {
        this.programList = programList
    }

    interface OnPlaceOrderListener {
        fun onPlaceOrderSuccess(anchorId: String, program: ProgramList)
        fun onPlaceOrderFailure(msg: String?)
    }

    /**
     * Fills the Bundle that parseBundle later reads, then shows the sheet.
     */
    fun showProgramListDialog(
        context: Context?,
        anchorId: String?,
        isChatting: Boolean,
    ) {

        showDialog(context, Bundle().apply {
            putString("anchorId", anchorId)
            putBoolean("isChatting", isChatting)
        })
    }

    /**
     * Same as showProgramListDialog, except that isChatting defaults to true.
     */
    fun showProgramListDialogInApp(
        context: Context?,
        anchorId: String?,
        isChatting: Boolean=true,
    ) {

        showDialog(context, Bundle().apply {
            putString("anchorId", anchorId)
            putBoolean("isChatting", isChatting)
        })
    }

    /**
     * Shows an interstitial if one is ready and reports the attempt either way. type selects the
     * reported placement: 0 after the call guide, 1 after the VIP store dialog, and any other
     * value reports Unit.
     */
    private fun showAd(type: Int){
        // Cleared first, so the call-guide path asks for no further ad until the presenter sets
        // the flag again.
        presenter?.isShowAd =false
        val placement: Any = when (type) {
            0 -> "order_programme"
            1 -> "close_packages_pop"
            else->Unit
        }

        val randomUnitId = AdvertFactory.getAdvert().pickRandomUnitId(1)
        val adReady = AdvertFactory.getAdvert().isAdReady(randomUnitId)
        // ad_call is sent whether or not an ad is ready, and ad_if_ready records which.
        AnalyticsReporter.trackEvent("ad_call", mutableMapOf<String, Any?>().apply {
            put("placement_id", randomUnitId ?: "")
            put("adFormat", "Interstitial")
            put("placement", placement)
            put("ad_if_ready", adReady)
        })
        if (adReady) {
            AdvertFactory.getAdvert().showAd(randomUnitId, requireActivity(),
                object : AdvertListenerAdapter() {
                    override fun onReward(mTopAdInfo: AdEventData?) {}

                    override fun onAdClose(mTopAdInfo: AdEventData?) {}

                    // One show produces two events: ad_show with the placement, and ad_revenue
                    // with the country, revenue, currency, network and show id.
                    override fun onAdShow(mTopAdInfo: AdEventData?) {
                        AnalyticsReporter.trackEvent("ad_show",
                            mutableMapOf<String, Any?>().apply {
                                put("placement_id", mTopAdInfo!!.networkPlacementId ?: "")
                                put("adFormat", mTopAdInfo.topOnAdFormat ?: "")
                                put("placement", placement)
                            })

                        AnalyticsReporter.trackEvent("ad_revenue",
                            mutableMapOf<String, Any?>().apply {
                                put("countryCode", mTopAdInfo!!.country ?: "")
                                put(
                                    "revenue",
                                    mTopAdInfo.publisherRevenue
                                )
                                put("currency", mTopAdInfo.currency ?: "")
                                put("networkName", mTopAdInfo.networkFirmId ?: "")
                                put("adUnitild", mTopAdInfo.showId ?: "")
                                put(
                                    "adFormat",
                                    mTopAdInfo.topOnAdFormat ?: ""
                                )
                                put("placement", placement)
                            })
                    }

                    // Reported when the ad's video ends; reward and close need no action here.
                    override fun onAdVideoEnd(mTopAdInfo: AdEventData?) {
                        AnalyticsReporter.trackEvent("ad_complete",
                            mutableMapOf<String, Any?>().apply {
                                put("placement_id", mTopAdInfo!!.networkPlacementId ?: "")
                                put("adFormat", mTopAdInfo.topOnAdFormat ?: "")
                                put("placement", placement)
                            })
                    }
                })
        }
    }
}
