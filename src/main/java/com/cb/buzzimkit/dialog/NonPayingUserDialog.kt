/*
 * Shows a centred confirm/cancel prompt. Both buttons close it, and only the confirm button also
 * passes the tapped view to the callback set through setConfirm.
 */
package com.cb.buzzimkit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzimkit.databinding.DialogNonPayUserBinding

class NonPayingUserDialog : BaseCenterDialog() {

    lateinit var dialogBinding: DialogNonPayUserBinding
    /**
     * Optional, and a null callback makes confirm behave like cancel.
     */
    private var confirm: ((v: View) -> Unit)? = null

    private fun onCancelClick(view: View) {
        dismissDialog()
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before dismissal, while the dialog's views still exist.
        confirm?.invoke(view)
        dismissDialog()
    }

    fun setConfirm(confirm: ((v: View) -> Unit)?) {
        this.confirm = confirm
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        dialogBinding = DialogNonPayUserBinding.inflate(inflater)
        return dialogBinding.root
    }

    override fun initData() {
    }

    override fun initView(view: View?) {
        dialogBinding.cancelBtn.setOnClickListener { onCancelClick(it) }
        dialogBinding.confirmBtn.setOnClickListener { onConfirmClick(it) }
    }

    override fun parseBundle(bundle: Bundle?) {
    }

}
