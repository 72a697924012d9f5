/*
 * Full-screen dialog that shows a four-column country grid and reports the tapped country to a
 * listener. Callers supply the list through setData and then open it with showLangagePopup, which
 * stores the drop view, the current country code and the listener before showing. initView shifts
 * the grid down to the drop view's vertical position in the window, and initData fills the adapter
 * and marks the current code. Tapping the root view dismisses the dialog, while picking a country
 * only notifies the listener.
 */
package com.cb.buzzhomeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzhomeui.adapter.PopupCountryAdapter
import com.cb.buzzhomeui.databinding.PopupLanguageFilterABinding
import com.net.httpworker.entity.CountryBean

/**
 * Full-screen country picker whose grid is placed at the height of the given drop view.
 */
class LanguageFilterPopupA : BaseCenterDialog() {

    fun interface CountryPickListener {
        fun onCountryPicked(bean: CountryBean)
    }

    private lateinit var dialogBinding: PopupLanguageFilterABinding
    private var adapter: PopupCountryAdapter? = null
    private var languageList: List<CountryBean>? = null
    private var listener: CountryPickListener? = null
    private var countryCode = ""
    private var dropView: View? = null

    override fun getRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        dialogBinding = PopupLanguageFilterABinding.inflate(inflater, container, false)
        return dialogBinding.root
    }

    override fun initView(view: View?) {
        dialogBinding.rootView.setOnClickListener { dismissOnRootClick(this, it) }
        // Without a drop view the grid keeps its layout's own top margin.
        val anchor = dropView ?: return
        val location = intArrayOf(0, 0)
        // getLocationInWindow writes the view's top-left corner, so location[1] is its top edge;
        // an anchor whose top is at y 240 gives the grid a 240-pixel top margin.
        anchor.getLocationInWindow(location)
        val params = dialogBinding.recyclerView.layoutParams as ConstraintLayout.LayoutParams?
        params?.topMargin = location[1]
    }

    override fun parseBundle(bundle: Bundle?) {}

    override fun initData() {
        adapter = PopupCountryAdapter(context!!)
        dialogBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        dialogBinding.recyclerView.adapter = adapter
        // A null or empty list adds nothing, yet the selection is still updated with the stored
        // code.
        if (!languageList.isNullOrEmpty()) {
            adapter?.addAll(languageList)
        }
        adapter?.updateSelectIndex(countryCode)
        // The tapped position is ignored; only a non-null bean reaches the listener.
        adapter?.setOnItemClickListener(PopupCountryAdapter.OnItemClickListener { position, bean -> onCountrySelected(this, position, bean) })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing these drops the references to the caller's view and listener once the dialog is
        // destroyed.
        dropView = null
        listener = null
    }

    override fun setDialogWidthRate(): Float {
        return ViewGroup.LayoutParams.MATCH_PARENT.toFloat()
    }

    override fun setDialogHeightRate(): Float {
        return ViewGroup.LayoutParams.MATCH_PARENT.toFloat()
    }

    fun setData(languageList: List<CountryBean>?) {
        this.languageList = languageList
    }

    /**
     * A null country code is stored as an empty string.
     */
    fun showLangagePopup(countryCode: String?, dropView: View, listener: CountryPickListener) {
        this.dropView = dropView
        this.countryCode = countryCode ?: ""
        this.listener = listener
        showDialog(dropView.context, null)
    }

    companion object {
        @JvmStatic
        private fun dismissOnRootClick(popup: LanguageFilterPopupA, ignored: View) {
            popup.dismissDialog()
        }

        @JvmStatic
        private fun onCountrySelected(popup: LanguageFilterPopupA, ignored: Int, bean: CountryBean?) {
            if (bean == null) return
            popup.listener?.onCountryPicked(bean)
        }
    }
}
