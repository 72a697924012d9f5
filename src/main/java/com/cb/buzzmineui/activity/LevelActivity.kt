/*
 * Shows the user's level page. initData fetches the profile and fills the header with the current
 * and next level, an experience fraction, a progress bar and tier artwork. It then asks for the
 * level configuration with the current level and builds two matching columns of rows: level badges
 * and experience values. The second request starts only after the profile arrives, because the
 * badge column needs the current level to highlight it. An event with code 9001 runs initData
 * again. The top-up button opens the diamond store route.
 */
package com.cb.buzzmineui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper

import com.cb.base.basics.BaseActivity
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.buzzmineui.R
import com.cb.buzzmineui.databinding.ActivityLevelBinding
import com.cb.report.AnalyticsReporter
import com.facebook.appevents.l_2
import com.net.httpworker.entity.LevelData
import com.net.httpworker.entity.UserData
import com.net.httpworker.model.UserModel

import billing.BillingLogPayload

import org.greenrobot.eventbus.Subscribe

import event.EventMessage

import org.greenrobot.eventbus.ThreadMode

import mvp.BaseView

import network.CallbackObserver

class LevelActivity : BaseActivity<BaseNoUIPresenter, BaseView>() {
    /**
     * Built lazily with the activity's lifecycle. getLevelRuleInfo also passes that lifecycle when
     * it subscribes to the level configuration request.
     */
    private val userModel: UserModel by lazy { UserModel(lifecycle) }
    /**
     * Stays null if initViewBinding got a null view. Every use goes through ?., so in that case
     * the UI writes are skipped without error.
     */
    private var viewBinding: ActivityLevelBinding? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_level
    }

    override fun initViewBinding(view: View?) {
        viewBinding = view?.let {
            ActivityLevelBinding.bind(it)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        isNeedEventBus = true
        toolBarTitle.setText(R.string.str_my_level)
        toolBarBackImage.setImageResource(R.drawable.icon_back_black_buzz)
        viewBinding?.tvTopUp?.setOnClickListener {
            openDiamondStore(it)
        }

    }

    private fun openDiamondStore(v: View) {
        // The store is told where the user came from through the "source" extra, which is set to
        // "level".
        val postcard = ARouterHelper.getInstance().build("/store/diamonds/activity")
        postcard.withString("source", "level")
            .navigation()
    }

    /**
     * Delivered on the main thread, so the view updates that initData triggers run there. Null
     * messages and any code other than 9001 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeEvent(msg: EventMessage?) {
        if (msg == null) {
            return
        }
        // 消息处理
        if (msg.code == 9001) {
            initData()
        }
    }

    /**
     * A page-view event goes to three analytics sinks each time the page resumes. Any sink that is
     * null is skipped.
     */
    override fun onResume() {
        super.onResume()
        val msg = "user_level_page"
        AnalyticsReporter.thinkingAnalytics?.track(msg, null)
        AnalyticsReporter.firebaseAnalytics?.logEvent(msg, null)
        AnalyticsReporter.facebookLogger?.logEvent(msg, null)
    }

    /**
     * A null profile leaves the page as it is. Otherwise the header is filled first, then the rule
     * table is requested with the user's level.
     */
    override fun initData() {
        userModel.getMineInfo(object : UserModel.ResultCallback2<UserData?> {
            override fun onResult(userInfo: UserData?) {
                if (userInfo != null) {
                    refreashUser(userInfo)
                    getLevelRuleInfo(userInfo.user_levels_info.user_levels)
                }
            }

        })
    }

    /**
     * Nothing changes unless userInfo.user is set. empirical_cur is the threshold and
     * empirical_value is the user's experience. For example, with 150 and 300, the bar is at 50
     * and the text reads "150/300".
     */
    private fun refreashUser(userInfo: UserData) {
        if (userInfo.user != null) {
            var empirical = 0f
            try {
                // An empty threshold gives 0. If parsing fails, the catch sets a very large
                // threshold, so the progress rounds to 0.
                empirical = if (userInfo.user_levels_info.empirical_cur.isNotEmpty()) {
                    userInfo.user_levels_info.empirical_cur.toFloat()
                } else {
                    0F
                }
            } catch (e: Exception) {
                empirical = 10000000000f
                e.printStackTrace()
            }
            val curEmpirical: Float = userInfo.user_levels_info.empirical_value.toFloat()
            val curLevel: Int = userInfo.user_levels_info.user_levels

            // A zero threshold gives 0 progress, so there is no division by zero.
            val progress = if (empirical == 0F) 0F else curEmpirical / empirical * 100


            viewBinding?.tvLevelSub?.text = "Lv." + curLevel
            viewBinding?.tvCurLevel?.text = "Lv." + curLevel
            viewBinding?.tvNextLevel?.text = "Lv." + (curLevel + 1)
            viewBinding?.tvExp?.text = curEmpirical.toLong().toString() + "/" + empirical.toLong()
            viewBinding?.pbLevel?.progress = progress.toInt()

            // Artwork tiers: 0; 1–2; 3–4; 5–7; any other level uses the last tier. For example,
            // level 6 gets img_level_lv5 and bg_level_light4.
            val resImg = when (curLevel) {
                0 -> R.drawable.img_level_lv0
                in 1..2 -> R.drawable.img_level_lv1
                in 3..4 -> R.drawable.img_level_lv3
                in 5..7 -> R.drawable.img_level_lv5
                in 8..10 -> R.drawable.img_level_lv8
                else -> R.drawable.img_level_lv8
            }
            val resBg = when (curLevel) {
                0 -> R.drawable.bg_level_light1
                in 1..2 -> R.drawable.bg_level_light2
                in 3..4 -> R.drawable.bg_level_light3
                in 5..7 -> R.drawable.bg_level_light4
                else -> R.drawable.bg_level_light5
            }
            viewBinding?.ivImgLevel?.setImageResource(resImg)
            viewBinding?.ivLevelTopBg?.setImageResource(resBg)
        }
    }

    /**
     * The configuration result comes back through CallbackObserver to this callback. A null result
     * is dropped. curLevel is captured so the badge for that level can be highlighted.
     */
    private fun getLevelRuleInfo(curLevel: Int) {
        val callback = object : UserModel.ResultCallback2<LevelData?> {
            override fun onResult(levelData: LevelData?) {
                if (levelData != null) {
                    generateLevelRule(curLevel, levelData)
                }
            }
        }
        val payload = BillingLogPayload()
        userModel.subscribeWithCallback(
            userModel.userService.getLevelsConfig(payload.toRequestBody()),
            userModel.lifecycle,
            CallbackObserver(callback)
        )
    }

    /**
     * A null or empty list leaves the existing rows alone. Otherwise both columns are cleared
     * first, so a reload after an event does not add duplicate rows. Rows are added in list order,
     * so the row at each index in one column lines up with the same index in the other.
     */
    private fun generateLevelRule(curLevel: Int, levelData: LevelData) {
        var data = levelData.list
        if (data.isNullOrEmpty()) {
            return
        }
        viewBinding?.levelImgLayout?.removeAllViews()
        viewBinding?.levelEmpiricalLayout?.removeAllViews()
        data.forEachIndexed { index, levelBean ->
            val levelImg = generateLevelImg(index, levelBean.levels, curLevel)
            val levelEmpirical = generateLevelEmpirical(index, levelBean.empirical_value)
            viewBinding?.levelImgLayout?.addView(levelImg)
            viewBinding?.levelEmpiricalLayout?.addView(levelEmpirical)
        }
    }

    /**
     * One row of the badge column. Its height matches generateLevelEmpirical, and both use the
     * same stripes (even index tinted, odd white), so the two columns read as one table.
     */
    private fun generateLevelImg(index: Int, level: Int, curLevel: Int): View {
        val layout = FrameLayout(this)
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                l_2.k(this, 40F),
                0F
            )
        layout.layoutParams = layoutParams
        if (index % 2 == 0) {
            layout.setBackgroundColor(Color.parseColor("#EEEEF6"))
        } else {
            layout.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        val imageParams = FrameLayout.LayoutParams(
            l_2.k(this, 46f),
            l_2.k(this, 18f)
        )
        imageParams.gravity = Gravity.CENTER
        var img: ImageView = ImageView(this)
        layout.addView(img, imageParams)
        // Looks up a drawable named after the level, such as ic_level_3. If the name is not found
        // (id 0) or the lookup throws, ic_level_0 is used.
        val i = try {
            resources.getIdentifier("ic_level_$level", "drawable", packageName).takeIf { it != 0 }
                ?: R.drawable.ic_level_0
        } catch (e: Exception) {
            e.printStackTrace()
            R.drawable.ic_level_0
        }
        img.setImageResource(i)
        // The user's own level is shown fully opaque, and every other level is dimmed to 0.3.
        if (level == curLevel) {
            img.alpha = 1F
        } else {
            img.alpha = 0.3F
        }
        return layout
    }

    //累积经验值阶梯
    private fun generateLevelEmpirical(index: Int, empirical: String?): View {
        // The threshold text is shown exactly as received. A null value gives an empty cell, but
        // the row still keeps the alignment with the badge column.
        val view = TextView(this)
        view.text = empirical
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                l_2.k(this, 40F),
                0F
            )
        layoutParams.gravity = Gravity.CENTER
        view.layoutParams = layoutParams
        view.gravity = Gravity.CENTER
        view.setTextColor(ContextCompat.getColor(this, R.color.color_3))
        if (index % 2 == 0) {
            view.setBackgroundColor(Color.parseColor("#EEEEF6"))
        } else {
            view.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        return view
    }
}
