/*
 * Lets the user pick the app's display language from LanguageBean.createList. The current value
 * from k_2.o() is preselected, and the choice is kept in the language and country fields. On save,
 * a Locale built from those fields is passed to k_2.s. When that call returns true, a save event
 * is reported and the main screen is relaunched as the root of a fresh task.
 */
package com.cb.buzzfavlanui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.EventParams
import analytics.EventReporter
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.basics.BaseActivity
import com.cb.buzzfavlanui.adapter.LanguageAdapter
import com.cb.buzzfavlanui.databinding.ActivityLanguageBinding
import com.facebook.appevents.k_2
import com.net.httpworker.entity.LanguageBean
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import java.util.Locale

@Route(path = "/langu/set/activity")
class LanguageActivity : BaseActivity<Nothing?, Nothing?>() {
    private lateinit var viewBinding: ActivityLanguageBinding
    /**
     * These en/US defaults are what gets saved when no list entry matches the current language and
     * the user clicks nothing.
     */
    private var language = "en"
    private var country = "US"

    override fun initData() {}

    override fun initView(bundle: Bundle?) {
        toolBarTitle.setText(R.string.app_language)
        val list = LanguageBean.createList()
        val linearLayoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.layoutManager = linearLayoutManager
        val adapter = LanguageAdapter(this)
        adapter.setOnItemClickListener(object : BaseRVAdapter.OnItemClickListener<LanguageBean> {
            override fun onItemClick(position: Int, entity: LanguageBean) {
                language = entity.language
                country = entity.country
            }
        })
        // Only the language part is compared and the first match wins, so its country is used even
        // if the current country differs.
        val lang = k_2.o().language
        for (i in list.indices) {
            if (list[i].language == lang) {
                adapter.checkedPosition = i
                language = list[i].language
                country = list[i].country
                break
            }
        }
        adapter.addAll(list)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.btnSave.setOnClickListener { onClickSave() }
    }

    fun onClickSave() {
        // When k_2.s returns false nothing is reported and the screen stays open.
        if (k_2.s(this, Locale(language, country))) {
            val lang = language

            //上报数据
            val params = EventParams()
            params.put("event", "mine_language_save")
            params.put("language", lang)
            EventReporter.report(params)
            // Clearing the task finishes every existing activity, so the main screen and anything
            // opened after it are created anew.
            val postcard = ARouterHelper.getInstance().build("/home/main/activity")
            postcard
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withTransition(com.cb.router.R.anim.image_fade_in, 0).navigation()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_language
    }

    override fun initViewBinding(view: View) {
        viewBinding = ActivityLanguageBinding.bind(view)
    }
}
