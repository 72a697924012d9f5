/*
 * Runs the favourite-language picker, which is opened through startThis or startThisByRegister
 * with a type and, optionally, a ready list of languages. initView reads the extras, passes type
 * and loginType to the presenter, and builds the adapter. It then either hands the list it was
 * given to the presenter or asks the presenter to fetch one. The two observers set up in initData
 * react to the presenter: the list observer fills the adapter and sets the save button's state,
 * and the result observer chooses where to go after a successful save. The list observer uses
 * adapter, which only initView creates, so no list may be delivered before initView has run.
 */
package com.cb.buzzfavlanui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.Logger
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.basics.BaseActivity
import com.cb.buzzfavlanui.adapter.FavLanguageAdapter
import com.cb.buzzfavlanui.databinding.ActivityFavLanguageBinding
import com.cb.favlan.FavLanguagePresenter
import com.cb.report.AnalyticsReporter
import com.gyf.immersionbar.ImmersionBar
import com.net.httpworker.entity.FavLanguage
import event.EventMessage
import mvp.BaseView
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper

@Route(path = "/langu/fav/activity")
class FavLanguageActivity : BaseActivity<FavLanguagePresenter, BaseView>() {
    private lateinit var viewBinding: ActivityFavLanguageBinding
    /**
     * Type 0 or 1 goes to the main screen after a successful save. Type 2 shows the back button,
     * allows back presses, and on success posts an event and finishes.
     */
    private var type = 0

    private lateinit var adapter: FavLanguageAdapter

    companion object {
        @JvmStatic
        fun startThis(context: Context, type: Int, data: List<FavLanguage.FavLanguageBean>?) {
            val intent = Intent(context, FavLanguageActivity::class.java)
            intent.putExtra("type", type)
            intent.putParcelableArrayListExtra("data", data as ArrayList<out Parcelable>?)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startThisByRegister(context: Context, loginType: Int, token: String?, data: List<FavLanguage.FavLanguageBean>?) {
            val intent = Intent(context, FavLanguageActivity::class.java)
            intent.putExtra("type", 0)
            intent.putExtra("loginType", loginType)
            intent.putExtra("token", token)
            intent.putParcelableArrayListExtra("data", data as ArrayList<out Parcelable>?)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // A false result only logs, so the user stays on this screen and can press save again.
        presenter!!.result.observe(this, object: Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (value) {
                    if (type == 0 || type == 1) {
                        goMainActivity()
                    } else {
                        // EventBus subscribers are notified first, then this screen finishes and
                        // control returns to the screen below it.
                        EventBus.getDefault().post(EventMessage(9014))
                        finish()
                    }
                } else {
                    Logger.getInstance().log("failure")
                }
            }

        })
        // The save button is enabled only if some bean arrives already checked, which makes
        // selectCode non-empty. A null list keeps the button disabled and dimmed to 0.3 alpha.
        presenter!!.list.observe(this, object: Observer<List<FavLanguage.FavLanguageBean>?> {
            override fun onChanged(value: List<FavLanguage.FavLanguageBean>?) {
                if (value != null) {
                    adapter.addAll(value)
                    if (TextUtils.isEmpty(adapter.selectCode)) {
                        viewBinding.btnSave.isEnabled = false
                        viewBinding.btnSave.alpha = 0.3f
                    } else {
                        viewBinding.btnSave.isEnabled = true
                        viewBinding.btnSave.alpha = 1f
                    }
                } else {
                    viewBinding.btnSave.isEnabled = false
                    viewBinding.btnSave.alpha = 0.3f
                }
            }

        })

    }

    override fun initView(bundle: Bundle?) {
        AnalyticsReporter.thinkingAnalytics?.track("language_select_page", null)
        AnalyticsReporter.firebaseAnalytics?.logEvent("language_select_page", null)
        AnalyticsReporter.appEventsLogger?.logEvent("language_select_page", null)
        // When the extra is missing the default is 1, not 0; both lead to the main screen on
        // success.
        type = intent.getIntExtra("type", 1)
        // The value is -1 when the activity was started through startThis, which never sets
        // loginType.
        val loginType = intent.getIntExtra("loginType", -1)
        presenter!!.loginType = loginType
        presenter!!.type = type
        val data = intent.getParcelableArrayListExtra<FavLanguage.FavLanguageBean>("data")
        val linearLayoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.isNestedScrollingEnabled = false
        viewBinding.recyclerView.layoutManager = linearLayoutManager
        adapter = FavLanguageAdapter(this)
        // The adapter marks the clicked bean checked before it calls this listener, so selectCode
        // is non-empty whenever save becomes enabled here.
        adapter.setOnItemClickListener(object : BaseRVAdapter.OnItemClickListener<FavLanguage.FavLanguageBean> {
            override fun onItemClick(position: Int, entity: FavLanguage.FavLanguageBean) {
                viewBinding.btnSave.isEnabled = true
                viewBinding.btnSave.alpha = 1f
            }
        })
        viewBinding.recyclerView.adapter = adapter
        viewBinding.btnSave.setOnClickListener {
            onClickSave()
        }
        viewBinding.backBtn.setOnClickListener {
            onBackPressed()
        }
        viewBinding.backBtn.visibility = if (type == 2)  View.VISIBLE else View.GONE

        // A list passed in by the caller skips the network fetch; both paths end by updating
        // presenter.list.
        if (data != null) {
            presenter!!.handlerLanguageList(data)
        } else {
            presenter!!.getFavLanguage()
        }
    }

    /**
     * For types 0 and 1 the back press is swallowed, so the user can leave only by saving.
     */
    override fun onBackPressed() {
        if (type == 2) {
            super.onBackPressed()
        }
    }

    /**
     * track runs right after the save request is issued and does not wait for the presenter's
     * result.
     */
    fun onClickSave() {
        val code = adapter.selectCode
        presenter!!.setFavLanguage(code)
        //上报数据
        track()
    }

    /**
     * If no item is checked, bean!! throws; the catch only prints the stack trace, so no event is
     * sent.
     */
    private fun track() {
        try {
            val bean = adapter.selectItem
            val map = HashMap<String, Any?>()
            map["language"] = bean!!.en_name
            AnalyticsReporter.trackEvent("language_select", map)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
    /**
     * CLEAR_TASK together with NEW_TASK removes the current task, including this activity, so the
     * main screen becomes the root. It fades in and has no exit animation.
     */
    private fun goMainActivity() {
        val postcard = ARouterHelper.getInstance().build("/home/main/activity")
        postcard
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withTransition(com.cb.router.R.anim.image_fade_in, 0).navigation()
    }

    /**
     * stayDuration comes from BaseActivity and is reported once, when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 页面停留事件
        val params = HashMap<String, Any?>()
        params["stay_duration"] = stayDuration
        AnalyticsReporter.trackEvent("left_language_select_page", params)
    }

    override fun createPresenter(): FavLanguagePresenter? {
        return initPresenter(FavLanguagePresenter::class.java)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_fav_language
    }

    override fun initViewBinding(view: View) {
        viewBinding = ActivityFavLanguageBinding.bind(view);
    }


    /**
     * Content is drawn under the status bar, and ImmersionBar adjusts titleView so that it clears
     * the status bar.
     */
    override fun setImmersionStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .titleBar(viewBinding.titleView)
                .init()
    }
}
