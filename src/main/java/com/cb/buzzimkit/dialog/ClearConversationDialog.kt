/*
 * Confirmation dialog for clearing conversation history. Its check icon mirrors the saved
 * "auto_clear_conversation" preference; each tap flips it and saves the new value at once, whether
 * or not the user confirms. Confirm passes the clicked view to the confirm callback and then
 * dismisses, and close just dismisses.
 */
package com.cb.buzzimkit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzimkit.databinding.DialogMessageClearHistoryBinding
import com.library.common.user.StatusManager

class ClearConversationDialog : BaseCenterDialog() {

    var confirm: ((View) -> Unit)? = null

    override fun getRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        // The binding is created here, so initView, which reads it, has to run after getRootView.
        dialogBinding = DialogMessageClearHistoryBinding.inflate(inflater)
        return dialogBinding.root
    }

    lateinit var dialogBinding: DialogMessageClearHistoryBinding

    override fun parseBundle(bundle: Bundle?) {

    }

    override fun initView(view: View?) {
        // Defaults to unchecked when the preference has never been saved.
        dialogBinding.ivCheck.isSelected =
            StatusManager.getInstance().prefs.getBoolean("auto_clear_conversation", false)
        dialogBinding.closeBtn.setOnClickListener {
            dismissDialog()
        }
        dialogBinding.confirmBtn.setOnClickListener {
            // The callback runs before dismissal; when confirm is null the dialog only closes.
            confirm?.invoke(it)
            dismissDialog()
        }

        dialogBinding.ivCheck.setOnClickListener {
            it.isSelected = !it.isSelected
            StatusManager.getInstance().prefs.putBoolean("auto_clear_conversation", it.isSelected)
        }
    }

    override fun initData() {

    }
}
