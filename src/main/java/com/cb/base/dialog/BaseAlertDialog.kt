/*
 * Confirm/cancel alert dialog. parseBundle reads the title, content and button labels from the
 * arguments, with string-resource fallbacks. initView finds the four text views and wires both
 * buttons, and initData copies the strings into them. Each button calls the optional listener
 * first and then dismisses. The width rate is 0.88 and the height wraps its content.
 */
package com.cb.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.library.common.R

class BaseAlertDialog : BaseNewDialog() {


    private var content: String? = ""
    private var title: String? = ""
    private var confirmText: String? = ""
    private var cancelText: String? = ""

    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var confirmBtn: TextView? = null
    private var cancelBtn: TextView? = null


    private var listener: AlertListener? = null


    override fun parseBundle(bundle: Bundle?) {
        title = bundle?.getString("title")
        content = bundle?.getString("content")
        confirmText = bundle?.getString("confirmText")
        cancelText = bundle?.getString("cancelText")

        // Content has no fallback, so a missing content key leaves the body text null, which shows
        // as empty.
        if (title.isNullOrEmpty()) title = getString(R.string.tip)
        if (confirmText.isNullOrEmpty()) confirmText = getString(R.string.confirm)
        if (cancelText.isNullOrEmpty()) cancelText = getString(R.string.cancel)
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.dialog_alert, container, false)
    }

    override fun initView(view: View?) {
        titleView = view?.findViewById(R.id.title_tv)
        contentView = view?.findViewById(R.id.content_tv)
        confirmBtn = view?.findViewById(R.id.confirm_button)
        cancelBtn = view?.findViewById(R.id.cancel_button)

        confirmBtn?.setOnClickListener {
            listener?.onConfirm()
            dismissDialog()
        }

        cancelBtn?.setOnClickListener {
            listener?.onCancel()
            dismissDialog()
        }
    }

    /**
     * Runs right after initView in BaseNewDialog.onCreateView, so the views are already found.
     * parseBundle ran earlier, in onCreate.
     */
    override fun initData() {
        titleView?.text = title
        contentView?.text = content
        confirmBtn?.text = confirmText
        cancelBtn?.text = cancelText
    }

    override fun setDialogWidthRate(): Float {
        return 0.88f
    }

    override fun setDialogHeightRate(): Float {
        // BaseNewDialog.onStart matches this float exactly and turns it back into the layout
        // constant.
        return ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()
    }


    interface AlertListener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Can be set before or after showing, because the click handlers read the field at click time.
     * A null listener just skips the callback.
     */
    fun setListener(listener: AlertListener?) {
        this.listener = listener
    }



    companion object {
        /** The cancel button's handler, as initView sets it: tells the listener, then dismisses. */
        fun onCancelClicked(dialog: BaseAlertDialog, view: View) {
            dialog.listener?.onCancel()
            dialog.dismissDialog()
        }
    }
}
