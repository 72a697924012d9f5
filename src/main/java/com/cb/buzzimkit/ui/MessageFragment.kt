/*
 * Builds a five-tab message screen: a MagicIndicator tab strip whose titles come from
 * TabTitleAdapter, above a ViewPager2 of child fragments added in the same order. initData creates
 * titles showing a count of "0", links page changes to the indicator through
 * PageIndicatorListener, and fills mFragments. onResume, the clear-history click and every
 * update*Num method then reach tabs and children by fixed position, so the title array, the
 * fragment list and those indices must stay in the same order. A sticky EventBus handler on the
 * main thread shows a broadcast banner once gift data arrives.
 */
package com.cb.buzzimkit.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.adapter.FragmentPagerAdapter
import com.cb.base.basics.BaseFragment
import com.cb.buzzbaseres.SuperLikeDialogBuzz
import com.cb.buzzimkit.R
import com.cb.buzzimkit.databinding.FragmentMessageBinding
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.UGCServiceProvider
import com.cb.router.service.ugc.AlbumTipBtnCallback
import com.facebook.appevents.l_2
import com.library.common.ext.visible
import com.net.httpworker.entity.BroadcastDataList
import com.ui.view.ScaleTitleView

import pager.PageIndicatorListener
import analytics.EventReporter
import org.greenrobot.eventbus.Subscribe
import user.UserManager

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.ThreadMode

@Route(path = "/im/chat/fragment")
class MessageFragment : BaseFragment() {

    @JvmField
    var viewBinding: FragmentMessageBinding? = null
    /**
     * List position is tab position: 0 conversations, 1 friends, 2 super, 3 like, 4 like-me, as
     * read by onResume, onMoreButtonClick and the update methods.
     */
    private val mFragments: MutableList<Fragment> = mutableListOf()
    override fun getLayoutResId(): Int {
        return R.layout.fragment_message
    }

    override fun initViewBinding(rootView: View?) {
        // Throws if the root view passed in is null.
        viewBinding = FragmentMessageBinding.bind(rootView!!)
    }

    override fun initData() {
        EventReporter.reportEvent("chat_page_show")
        // Each entry is a tab title filled with "0" until an update method replaces it, and its
        // position must match the fragment added at the same position below.
        val mDataList = arrayOf(
            getString(R.string.all_user_num, "0"),
            getString(R.string.friend_user_num, "0"),
            getString(R.string.super_user_num, "0"),
            getString(R.string.like_user_num, "0"),
            getString(R.string.str_like_me_num, "0"),
        )
        val commonNavigator = getCommonNavigator(context, viewBinding?.magicIndicator, mDataList)
        viewBinding?.magicIndicator?.navigator = commonNavigator
        // Moves the indicator's selection and line as the pager is swiped.
        viewBinding?.viewPager2?.registerOnPageChangeCallback(PageIndicatorListener(viewBinding?.magicIndicator))
        mFragments.add(ConversationFragment())
        mFragments.add(FriendFragment())
        mFragments.add(SuperFragment())
        mFragments.add(LikeFragment())
        mFragments.add(LikeMeFragment())
        val adapter = FragmentPagerAdapter(this, mFragments)
        viewBinding?.viewPager2?.adapter = adapter
        // With the limit equal to the page count (5), every page stays attached once created
        // instead of being recycled when swiped away.
        viewBinding?.viewPager2?.offscreenPageLimit = mFragments.size
        viewBinding?.viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
    }

    /**
     * The first report comes from initData, and this one fires each time the fragment is shown
     * again after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            EventReporter.reportEvent("chat_page_show")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        isNeedEventBus = true
        (viewBinding?.coordinatorLayout?.layoutParams as RelativeLayout.LayoutParams?)?.topMargin = l_2.r(context)
        viewBinding?.clearHistoryBtn?.setOnClickListener { onMoreButtonClick(this, it) }
    }

    /**
     * Because the subscription is sticky, the most recent BroadcastDataList posted before
     * registration is also delivered. MAIN keeps the view changes on the UI thread.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN,
        sticky = true
    )
    fun onReceiveBroadcastEvent(badgeValue: BroadcastDataList?) {
        // Leaves the banner untouched when the event or its gift list is null.
        badgeValue?.gift ?: return
        val mList = badgeValue?.gift
        viewBinding?.broadcastView?.visible()
        viewBinding?.broadcastView?.setOnClickListener { onBroadcastViewClick(this, it) }

        // The trailing lambda ignores both of its arguments.
        viewBinding?.broadcastView?.showBroadcast(true, R.color.color_3, mList) { _, _ -> }
    }

    override fun onResume() {
        super.onResume()
        // The list is empty until initData runs, and this guard avoids an index error. The type
        // checks skip any slot whose fragment type no longer matches.
        if (mFragments.isNotEmpty()) {
            val friendFragment = mFragments[1]
            val superFragment = mFragments[2]
            val likeMeFragment = mFragments[4]
            if (friendFragment is FriendFragment) {
                friendFragment.refresh()
            }
            if (superFragment is SuperFragment) {
                superFragment.refresh()
            }
            if (likeMeFragment is LikeMeFragment) {
                likeMeFragment.refreshUserData()
            }
        }
    }

    /**
     * The adapter builds one title view per string and receives the indicator and this fragment so
     * title taps can act on them.
     */
    private fun getCommonNavigator(
        ctx: Context?,
        magicIndicator: MagicIndicator?,
        mDataList: Array<String>,
    ): CommonNavigator {
        val commonNavigator = CommonNavigator(ctx)
        commonNavigator.adapter = TabTitleAdapter(mDataList, magicIndicator, this)
        return commonNavigator
    }

    /**
     * Shows the tip only when the user has no album and the album status equals 4. Cancel finishes
     * the host activity, and confirm does nothing.
     */
    private fun showAblumTips() {
        if (!UserManager.getInstance().hasAlbum() && UserManager.getInstance().getAlbumStatus() == 4) {
            UGCServiceProvider.showAlbumTipDialog(requireContext(), object : AlbumTipBtnCallback {
                override fun onCancel(v: View) {
                    requireActivity().finish()
                }

                override fun onConfirm(v: View) {
                }
            })
        }
    }

    /**
     * Rewrites tab 0's title and caps the count, so 120 shows "99+" while 7 shows "7". Nothing
     * happens while the navigator is unset, but the cast throws if the view at tab 0 is not a
     * ScaleTitleView.
     */
    fun updateAllUserNum(num: Int) {
        val commonNavigator = viewBinding?.magicIndicator?.navigator as CommonNavigator?
        val messageTitleView = commonNavigator?.getPagerTitleView(0) as ScaleTitleView?
        messageTitleView?.setText(getString(R.string.all_user_num, if (num > 99) "99+" else num.toString()))
    }

    /**
     * Same as updateAllUserNum but for tab 1 (friends).
     */
    fun updateFriendUserNum(num: Int) {
        val commonNavigator = viewBinding?.magicIndicator?.navigator as CommonNavigator?
        val messageTitleView = commonNavigator?.getPagerTitleView(1) as ScaleTitleView?
        messageTitleView?.setText(getString(R.string.friend_user_num, if (num > 99) "99+" else num.toString()))
    }

    /**
     * Targets tab 4, the like-me tab.
     */
    fun updateLikeMeNum(num: Int) {
        val commonNavigator = viewBinding?.magicIndicator?.navigator as CommonNavigator?
        val messageTitleView = commonNavigator?.getPagerTitleView(4) as ScaleTitleView?
        messageTitleView?.setText(getString(R.string.str_like_me_num, if (num > 99) "99+" else num.toString()))
    }

    /**
     * Targets tab 3, the like tab.
     */
    fun updateLikeUserNum(num: Int) {
        val commonNavigator = viewBinding?.magicIndicator?.navigator as CommonNavigator?
        val messageTitleView = commonNavigator?.getPagerTitleView(3) as ScaleTitleView?
        messageTitleView?.setText(getString(R.string.like_user_num, if (num > 99) "99+" else num.toString()))
    }

    /**
     * Targets tab 2, the super tab.
     */
    fun updateSuperUserNum(num: Int) {
        val commonNavigator = viewBinding?.magicIndicator?.navigator as CommonNavigator?
        val messageTitleView = commonNavigator?.getPagerTitleView(2) as ScaleTitleView?
        messageTitleView?.setText(getString(R.string.super_user_num, if (num > 99) "99+" else num.toString()))
    }


    /**
     * The handlers take the fragment as an explicit argument, and initView and
     * onReceiveBroadcastEvent pass this through lambdas.
     */
    companion object {
        @JvmStatic
        fun onMoreButtonClick(fragment: MessageFragment, view: View) {
            // Passes the click to the conversations child at position 0, and only if it is a
            // ConversationFragment.
            if (fragment.mFragments.isNotEmpty()) {
                val conversationFragment = fragment.mFragments[0]
                if (conversationFragment is ConversationFragment) {
                    conversationFragment.showMoreDialog()
                }
            }
        }
        @JvmStatic
        fun onBroadcastViewClick(fragment: MessageFragment, view: View) {
            // Records the click with its source page before the dialog opens.
            AnalyticsReporter.trackEvent("click_broadcast", mutableMapOf<String, String>().apply {
                put("source_page", "im_msg_page")
            })
            SuperLikeDialogBuzz().showDialog(fragment.requireActivity(), null)
        }
    }
}
