package com.cb.buzzhomeui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.cb.base.adapter.FragmentPagerAdapter
import com.cb.base.basics.BaseActivity
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.buzzhomeui.R
import com.cb.buzzhomeui.databinding.ActivityRankBinding
import com.cb.buzzhomeui.fragment.RankFragment
import com.cb.report.AnalyticsReporter
import com.facebook.appevents.l_2
import com.gyf.immersionbar.ImmersionBar
import indicator.IndicatorPageChangeListener
import mvp.BaseView
import click.TitleClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Two-page ranking screen, charm then fortune, whose header image follows the selected page.
 */
class RankActivity : BaseActivity<BaseNoUIPresenter,BaseView>() {
    /**
     * rank_type values passed to RankFragment. getRankFragment(1) and getRankFragment(2) rely on
     * these numbers.
     */
    companion object {
        const val CHARM = 1
        const val FORTUNE = 2
    }
    var viewBinding: ActivityRankBinding? = null

    override fun getLayoutResId(): Int  = R.layout.activity_rank

    override fun initViewBinding(view: View?) {
        // The binding stays null when no view is given, which is why every later access uses safe
        // calls.
        viewBinding = view?.let { ActivityRankBinding.bind(view) }
    }

    override fun initData() {
        val navigator: CommonNavigator =
            getNavigator(
                this,
                arrayOf(getString(R.string.charm_list), getString(R.string.fortune_list))
            )
        navigator.isAdjustMode = true
        viewBinding?.magicIndicator?.navigator = navigator
        viewBinding?.viewPager?.registerOnPageChangeCallback(IndicatorPageChangeListener(viewBinding?.magicIndicator))
        // Page order must match the title order given to getNavigator: charm at 0, fortune at 1.
        val fragmentList = mutableListOf(getRankFragment(1), getRankFragment(2))
        val mAdapter = FragmentPagerAdapter(
            this, fragmentList.toList()
        )
        // Both pages stay alive while switching.
        viewBinding?.viewPager?.offscreenPageLimit = fragmentList.size
        viewBinding?.viewPager?.adapter = mAdapter
        // The fortune background is preloaded so the first switch to page 1 does not wait on
        // loading it. A load failure is only logged.
        try {
            Glide.with(this as Context)
                .load(R.drawable.bg_rank_fortune)
                .preload()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        (viewBinding?.titleBarLayout?.layoutParams as ConstraintLayout.LayoutParams).topMargin = l_2.r(this)
        viewBinding?.backBtn?.setOnClickListener(this::finishOnBack)
        viewBinding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The placeholder is the same drawable and animation is off, so swapping
                // backgrounds shows no blank frame or crossfade.
                when (position) {
                    0 -> {
                        viewBinding?.bgTopImg?.let {
                            try {
                                Glide.with(this@RankActivity as Context)
                                    .load(R.drawable.bg_rank_charm)
                                    .placeholder(R.drawable.bg_rank_charm)
                                    .dontAnimate()
                                    .into(it)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }
                    1 -> viewBinding?.bgTopImg?.let {
                        try {
                            Glide.with(this@RankActivity as Context)
                                .load(R.drawable.bg_rank_fortune)
                                .placeholder(R.drawable.bg_rank_fortune)
                                .dontAnimate()
                                .into(it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }
        })
    }

    private fun getRankFragment(type: Int): RankFragment {
        val rankFragment = RankFragment()
        val bundle = Bundle()
        bundle.putInt("rank_type", type)
        rankFragment.arguments = bundle
        return rankFragment
    }

    private fun getNavigator(context: Context?, strings: Array<String>): CommonNavigator {
        val navigator = CommonNavigator(context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            // One title per string, so the tab count always follows the strings array.
            override fun getCount(): Int = strings.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitle = SimplePagerTitleView(context).apply {
                    selectedColor = ContextCompat.getColor(context, R.color.white)
                    normalColor = ContextCompat.getColor(context, R.color.white70)
                    textSize = 18f
                    text = strings[index]
                    // Each title's click listener is given that title's own index.
                    setOnClickListener(TitleClickListener(this@RankActivity,index))
                }
                return simplePagerTitle
            }
            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = l_2.k(context,16f).toFloat()
                    lineHeight = l_2.k(context,4f).toFloat()
                    roundRadius = l_2.k(context,2f).toFloat()
                    setColors(ContextCompat.getColor(context, R.color.white))
                    yOffset = l_2.k(context,6f).toFloat()
                }
                return linePagerIndicator
            }
        }
        return navigator
    }
    override fun onResume() {
        super.onResume()
        // Fired on every resume, not only on the first open. Each reporter is skipped while it is
        // null.
        AnalyticsReporter.thinkingAnalytics?.track("rank_page",null)
        AnalyticsReporter.firebaseAnalytics?.logEvent("rank_page",null)
        AnalyticsReporter.facebookLogger?.logEvent("rank_page",null)
    }

    override fun setImmersionStatusBar() {
        // Replaces the base status bar setup, using dark status bar text.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }
    private fun finishOnBack(view:View){
        finish()
    }
}
