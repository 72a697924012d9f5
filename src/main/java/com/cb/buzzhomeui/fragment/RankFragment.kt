/*
 * Shows a ranking list whose kind comes from the "rank_type" argument (1 income, 2 charge), with a
 * week/month toggle. Every refresh, whether pulled or started by autoRefresh, reaches sendRequest,
 * which uses type and timeType to pick one of four presenter calls. The presenter answers through
 * onWeekRankData or onMonthRankData. Each reply puts its first three entries into the header
 * adapter and the rest into the list adapter, or shows the empty view. The autoRefresh in initData
 * and in the toggle clicks only loads data because initView has already attached the refresh
 * listener.
 */
package com.cb.buzzhomeui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.cb.base.adapter.BaseVLayoutAdapter
import com.cb.base.framework.BaseFragment2
import com.cb.buzzhomeui.R
import com.cb.buzzhomeui.adapter.RankAdapter
import com.cb.buzzhomeui.adapter.RankHeaderAdapter
import com.cb.buzzhomeui.databinding.FragmentRankBinding
import com.cb.home.RankPresenter
import com.net.httpworker.entity.RankData
import app.view.RankView

class RankFragment : BaseFragment2<RankPresenter, RankView>(), RankView {
    companion object {
        // 本周
        const val WEEK: Int = 0

        //本月
        const val MONTH: Int = 1
    }

    /**
     * Falls back to 1 when the argument is missing. sendRequest handles only 1 and 2, so any other
     * value sends no request and the refresh never finishes.
     */
    private var type: Int = 1

    //周月type 0是周  1是月
    private var timeType: Int = 0

    /**
     * Stays null if initViewBinding received a null view, and every access below is null-safe, so
     * all view work is then skipped.
     */
    private var viewBinding: FragmentRankBinding? = null
    private var rankHeaderAdapter: RankHeaderAdapter? = null
    private var delegateAdapter: DelegateAdapter? = null
    private var rankAdapter: RankAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_rank
    }

    override fun initViewBinding(view: View?) {
        viewBinding =
            if (view != null) FragmentRankBinding.bind(view) else null
    }

    override fun createPresenter(): RankPresenter? {
        return initPresenter(RankPresenter::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //type 1是 收益榜  2 是充值榜
        type = arguments?.getInt("rank_type") ?:1
        //初始化布局管理器：VirtualLayoutManager 和 DelegateAdapter
        val mLayoutManager = context?.let { VirtualLayoutManager(it) }
        // With no context, both the layout manager and the delegate adapter stay null, so the list
        // is left without an adapter.
        delegateAdapter =
            if (this.context != null) DelegateAdapter(mLayoutManager) else null
        viewBinding?.rankRecyclerView?.layoutManager = mLayoutManager
        viewBinding?.rankRecyclerView?.adapter = delegateAdapter
        //初始化 RankHeaderAdapter 和 RankAdapter
        rankHeaderAdapter = context?.let { RankHeaderAdapter(it, type) }
        rankAdapter = context?.let { RankAdapter(it, type) }
        // The header adapter is added first, so the top three are laid out above the remaining
        // entries.
        delegateAdapter?.addAdapters(
            listOf<BaseVLayoutAdapter<*>?>(
                rankHeaderAdapter,
                rankAdapter
            )
        )
        // This empty-state view is shown whenever a reply for the selected period has no entries.
        viewBinding?.multipleView?.apply {
            setRefreshVisible(true)
            setImageViewResource(R.drawable.img_ranking_empty)
            setNoticeText(getString(R.string.no_content))
        }
        // Week starts selected, matching the initial timeType of 0 (WEEK).
        viewBinding?.weekBtn?.isSelected = true
        viewBinding?.monthBtn?.isSelected = false

        // Each toggle updates both buttons' selection and colour and stores timeType before
        // autoRefresh, so the refresh listener's sendRequest asks for the newly chosen period.
        viewBinding?.weekBtn?.setOnClickListener { view ->
            view.isSelected = true
            viewBinding?.weekBtn?.setTextColor(ContextCompat.getColor(view.context, R.color.white))
            viewBinding?.monthBtn?.isSelected = false
            viewBinding?.monthBtn?.setTextColor(ContextCompat.getColor(view.context, R.color.color_30_white))
            timeType = WEEK
            // 刷新数据
            viewBinding?.refreshLayout?.autoRefresh()
            track()
        }

        viewBinding?.monthBtn?.setOnClickListener { view ->
            view.isSelected = true
            viewBinding?.monthBtn?.setTextColor(ContextCompat.getColor(view.context, R.color.white))
            viewBinding?.weekBtn?.isSelected = false
            viewBinding?.weekBtn?.setTextColor(ContextCompat.getColor(view.context, R.color.color_30_white))
            timeType = MONTH
            // 刷新数据
            viewBinding?.refreshLayout?.autoRefresh()
            track()
        }

        // Every refresh reaches sendRequest, which reads the current type and timeType at that
        // moment.
        viewBinding?.refreshLayout?.setOnRefreshListener {
            sendRequest()
        }
    }

    // 发起请求
    private fun sendRequest() {
        // Example: type 2 with timeType MONTH calls getMonthChargeRank. A timeType other than 0 or
        // 1 sends nothing.
        when (type) {
            1 -> {
                //1是收益榜
                if (timeType == WEEK) {
                    presenter?.getWeekIncomeRank()
                } else if (timeType == MONTH) {
                    presenter?.getMonthIncomeRank()
                }
            }

            2 -> {
                //2是充值榜
                if (timeType == WEEK) {
                    presenter?.getWeekChargeRank()
                } else if (timeType == MONTH) {
                    presenter?.getMonthChargeRank()
                }

            }
        }
    }

    override fun onWeekRankData(weekRankData: MutableList<RankData>?) {
        // Header
        val top3List = weekRankData?.take(3)?.toMutableList()
        if (!top3List.isNullOrEmpty()) {
            weekRankData?.removeAll(top3List)
        }
        // A reply for the period that is no longer selected is ignored, so a late response cannot
        // overwrite the list the user switched to; the selected period is requested instead and the
        // refresh stays open until the matching reply arrives.
        if (timeType != WEEK) {
            sendRequest()
        } else {
            // The refresh indicator stops only once a reply for the selected period has been
            // shown.
            viewBinding?.refreshLayout?.finishRefresh()
            rankHeaderAdapter?.clear()
            rankAdapter?.clear()
            if (top3List.isNullOrEmpty()) {
                viewBinding?.multipleView?.visibility = View.VISIBLE
            } else {
                viewBinding?.multipleView?.visibility = View.GONE
                rankHeaderAdapter?.add(top3List)
                rankAdapter?.addAll(weekRankData)
            }
        }
    }

    /**
     * Works like onWeekRankData, but for MONTH. The parameter holds the month reply despite its
     * name.
     */
    override fun onMonthRankData(weekRankData: MutableList<RankData>?) {
        val top3List = weekRankData?.take(3)?.toMutableList()
        if (!top3List.isNullOrEmpty()) {
            weekRankData?.removeAll(top3List)
        }
        if (timeType != MONTH) {
            sendRequest()
            return
        }
        viewBinding?.refreshLayout?.finishRefresh()
        rankHeaderAdapter?.clear()
        rankAdapter?.clear()
        if (top3List.isNullOrEmpty()) {
            viewBinding?.multipleView?.visibility = View.VISIBLE
        } else {
            viewBinding?.multipleView?.visibility = View.GONE
            rankHeaderAdapter?.add(top3List)
            rankAdapter?.addAll(weekRankData)
        }
    }

    override fun initData() {
        // 刷新数据
        viewBinding?.refreshLayout?.autoRefresh()
        track()
    }


    private fun track() {
    }

}
