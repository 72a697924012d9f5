/*
 * A bottom-sheet dialog that lets the user pick a gift from a paged grid, choose a count and hand
 * both to an OnSendClickListener. It also shows the account balance, a free-gift badge and
 * broadcast banners. initData makes the dialog GiftSender's listener, asks for the balance and
 * takes the sender's cached gift list, or requests the list over the network when there is none.
 * Results come back through the GiftView callbacks onMyBalance, onLoadGiftSuccess and onFreeGift.
 * Broadcast events arrive over EventBus between registration in onViewCreated and unregistration
 * in onDestroyView, which also clears both listeners and tells GiftServiceProvider to drop its
 * dialog.
 */
package com.cb.buzzgiftkit

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.dialog.BaseBottomDialog
import com.cb.buzzbaseres.SuperLikeDialogBuzz
import com.cb.gift.GiftSender
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.GiftServiceProvider
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.BroadcastDataList
import com.net.httpworker.entity.FreeGiftData
import com.net.httpworker.entity.GiftsBean
import com.net.httpworker.entity.GiftsData
import com.net.httpworker.repository.GiftRepo
import com.net.httpworker.repository.UserRepo
import com.ui.view.BroadcastView
import com.ui.view.gridpager.GridViewPagerBuzz
import config.AppConfig
import org.greenrobot.eventbus.Subscribe
import app.gift.BalanceCallback
import app.gift.GiftView
import app.gift.GiftsCallback
import image.ImageLoader
import io.reactivex.Observable
import options.ImageRequestOptions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import billing.BillingLogPayload
import scheduler.SchedulerTransformer

/**
 * 送礼物的dialog
 */
class GiftDialog : BaseBottomDialog(), GiftView {

    private var mBalance = 0
    /**
     * Gift that Send hands to the listener: the first gift once a list loads, then whichever gift
     * sits at each scrolled-to page position.
     */
    private var mCheckedGift: GiftsBean? = null
    private var isLoadingUserAccount = false
    private var tv_balance: TextView? = null
    private lateinit var tv_send: TextView
    private lateinit var gridViewPager: GridViewPagerBuzz
    private var giftList: List<GiftsBean>? = null

    private lateinit var free_gift_layout: View
    private lateinit var iv_free_gift: ImageView
    private lateinit var tv_free_gift_count: TextView
    private lateinit var broadcastView: BroadcastView

    /**
     * Count sent with the gift: it starts at 1, the minus button never takes it below 1, and the
     * plus button has no upper limit.
     */
    private var giftNum: Int = 1

    /**
     * Clearing both listeners stops sends, recharges and sender callbacks from reaching a dialog
     * whose views are gone; unregistering matches the register call in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
        EventBus.getDefault().unregister(this)
        GiftServiceProvider.dismissGiftDialog()
        GiftSender.getInstance().listener = null
    }

    override fun parseBundle(bundle: Bundle?) {
    }

    override fun initData() {
        // Does work only if a list was already stored by an earlier onLoadGiftSuccess; otherwise
        // it returns at once.
        setGiftListData()
        val giftSender = GiftSender.getInstance()
        giftSender.listener = this
        //请求账户余额
        UserRepo.fetchAccount(null, BalanceCallback(giftSender))
        //加载礼物列表
        val localGiftList = giftSender.giftList
        // A non-empty cached list skips the network; a null or empty one falls through to a fresh
        // request answered through GiftsCallback.
        if (localGiftList != null && localGiftList.size > 0) {
            onLoadGiftSuccess(localGiftList)
        } else {
            val observer = GiftsCallback(giftSender)
            val params = BillingLogPayload()
            val observable: Observable<BaseResponse<GiftsData>> =
                GiftRepo.giftService.getGiftDemandList(params.toRequestBody())
            observable.compose(SchedulerTransformer()).subscribe(observer)
        }
    }

    override fun getRootView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return inflater.inflate(R.layout.dialog_gift_layout, parent, false)
    }


    private var listener: OnSendClickListener? = null

    fun setOnSendClickListener(l: OnSendClickListener?) {
        this.listener = l
    }

    override fun initView(rootView: View?) {
        tv_balance = rootView?.findViewById(R.id.tv_balance_diamonds)
        tv_send = rootView?.findViewById(R.id.tv_send_gift)!!
        free_gift_layout = rootView.findViewById(R.id.free_gift_layout)!!
        tv_free_gift_count = rootView.findViewById(R.id.tv_free_gift_count)!!
        iv_free_gift = rootView.findViewById(R.id.iv_free_gift)!!
        gridViewPager = rootView.findViewById(R.id.gridpager)!!
        // Alpha 00 makes the grid background fully transparent.
        gridViewPager.setBackgroundColor(Color.parseColor("#00FFFFFF"))
        broadcastView = rootView.findViewById(R.id.broadcastView)!!
        val mNumTv = rootView.findViewById<TextView>(R.id.num_tv)!!

        val mReduceBtn = rootView.findViewById<TextView>(R.id.reduce_btn)!!
        val mAddBtn = rootView.findViewById<TextView>(R.id.add_btn)!!
        // Shows the current count, so a rebuilt view keeps the count the user chose.
        mNumTv.text = "$giftNum"
        // A tap on the balance asks for a recharge (the caller's goReCharge).
        tv_balance?.setOnClickListener { listener?.onRecharge() }

        mReduceBtn.setOnClickListener {
            if (giftNum > 1) {
                giftNum -= 1
                mNumTv.text = "$giftNum"
            }
        }

        mAddBtn.setOnClickListener {
            giftNum += 1
            mNumTv.text = "$giftNum"
        }
        // Send is ignored until a gift is selected; otherwise the balance is fetched again one
        // second later through the grid's handler, and the count and gift go to the listener
        // straight away.
        tv_send.setOnClickListener {
            if (mCheckedGift == null) {
                return@setOnClickListener
            }
            // 送礼后延迟刷新余额
            gridViewPager.postDelayed({
                UserRepo.fetchAccount(null, BalanceCallback(GiftSender.getInstance()))
            }, 1000)
            listener?.onSendGift(giftNum, mCheckedGift)
        }
    }

    /**
     * Returns without effect while no list is stored or the fragment has no context. Otherwise it
     * selects the first gift, sets the grid size, installs the grid callbacks and builds the pages
     * with creatUI. It reads gridViewPager, a lateinit bound in initView, so it must not get past
     * the early return before initView has run. With an empty list the selection and item count
     * stay unchanged, but creatUI still runs.
     */
    private fun setGiftListData() {
        if (giftList == null || context == null) {
            return
        }
        // 默认选中库中第一个礼物
        if (giftList!!.size > 0) {
            mCheckedGift = giftList!![0]
        }

        val size = giftList!!.size
        if (size > 0) {
            gridViewPager.totalItemCount = size
        }
        gridViewPager.indicStyle = { _ -> }
        // The scroll position is used directly as an index into giftList, so each page stands for
        // one gift.
        gridViewPager.onPageScrollListener = { position ->
            mCheckedGift = giftList!![position]
        }
        // A gift whose app_id differs from AppConfig.appId gets the star, isSuper true and
        // sendType 1; a matching one loses the star and isSuper but keeps its sendType. These
        // flags are written onto the shared bean objects, so they stay in GiftSender's cached list
        // whenever that list was used.
        gridViewPager.onItemAdapter = { imageView, superStartIV, giftScoreTV, giftNameTV, giftLayout, position ->
            val bean = giftList!![position]
            if (AppConfig.appId != bean.app_id) {
                superStartIV.visibility = View.VISIBLE
                bean.isSuper = true
                bean.sendType = 1
            } else {
                superStartIV.visibility = View.GONE
                bean.isSuper = false
            }
            val ctx = context
            val midPic = giftList!![position].mid_pic
            ImageLoader.options = ImageRequestOptions.placeholderOf(R.drawable.icon_gift_default)
                .error(R.drawable.icon_gift_default)
            if (ctx != null && imageView != null) {
                // A failed image load that throws is caught and printed, so one bad cell does not
                // stop the price and name being bound.
                try {
                    if (ImageLoader.options == null) {
                        Glide.with(ctx).load(midPic).into(imageView)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(ctx).load(midPic)
                        builder.apply(ImageLoader.options!!).into(imageView)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            giftScoreTV.text = bean.price.toString()
            giftNameTV.text = bean.name
            giftLayout.setBackgroundResource(R.drawable.shape_gift_item_bg)
        }

        gridViewPager.creatUI()
    }

    override fun onLoadGiftSuccess(giftList: List<GiftsBean>?) {
        // Replaces the stored list and rebuilds the grid; initData also calls it directly with the
        // cached list.
        this.giftList = giftList
        setGiftListData()
    }

    override fun onLoadGiftError() {
    }

    /**
     * 显示免费礼物的最新提示
     */
    override fun onFreeGift(bean: FreeGiftData?) {
        // The badge is hidden when there is no data, the count is zero or negative, or extra_info
        // is missing; for example, prop_num 3 shows "x 3" with that gift's image.
        if (bean == null || bean.prop_num <= 0 || bean.extra_info == null) {
            free_gift_layout.visibility = View.GONE
        } else {
            free_gift_layout.visibility = View.VISIBLE
            val giftsBean = bean.extra_info!!
            tv_free_gift_count.text = String.format("x %s", bean.prop_num)
            val ctx = context
            val midPic = giftsBean.mid_pic
            ImageLoader.options = ImageRequestOptions.placeholderOf(R.drawable.icon_gift_default)
                .error(R.drawable.icon_gift_default)
            if (ctx != null && iv_free_gift != null) {
                try {
                    if (ImageLoader.options == null) {
                        Glide.with(ctx).load(midPic).into(iv_free_gift)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(ctx).load(midPic)
                        builder.apply(ImageLoader.options!!).into(iv_free_gift)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onMyBalance(balance: String?) {
        var c = 0
        // Only a plain digit string is parsed: "120" shows 120, while "12.5", "-5", empty or null
        // all show 0.
        if (!TextUtils.isEmpty(balance) && TextUtils.isDigitsOnly(balance)) {
            c = balance!!.toInt()
        }
        setBalance(c)
    }

    /**
     * Can be called before initView; the text view is then still null, so only mBalance is stored.
     */
    fun setBalance(balance: Int) {
        mBalance = balance
        if (tv_balance != null) {
            tv_balance?.text = "$balance"
        }
    }

    /**
     * 礼物选择接口
     */
    interface OnSendClickListener {
        /**
         * 礼物选择后直接发送
         */
        fun onSendGift(giftCount: Int, giftsBean: GiftsBean?)

        fun onRecharge()
    }

    /**
     * 广播礼物
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveBroadcastEvent(broadcastDataList: BroadcastDataList) {
        if (broadcastDataList.gift == null) {
            return
        }
        broadcastDataList.gift?.let { gift ->
            broadcastView.visibility = View.VISIBLE
            broadcastView.setOnClickListener {
                val map = HashMap<String, Any>()
                map["source_page"] = "gift_drawer"
                AnalyticsReporter.logEvent("click_broadcast", map)
                SuperLikeDialogBuzz().showDialog(requireContext(), null)
            }
            broadcastView.showBroadcast(true, R.color.color_3, gift) { bitmap, broadcastLayout ->
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

}
