/*
 * After each edit of the call screen's message box, trims the text and sets the holder's send
 * button to match. Empty or whitespace-only input disables the button and shows the grey icon, and
 * anything else enables it with the light icon. Nothing changes while the binding is null.
 */
package com.cb.buzzcallkit.ui

import android.text.Editable
import android.text.TextWatcher
import com.cb.buzzcallkit.R

class MessageTextWatcher(val holder: CallActivity.CallingHolder) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString()?.trim()
        if (text.isNullOrEmpty()) {
            holder.binding?.ivMessageSend?.isEnabled = false
            holder.binding?.ivMessageSend?.setImageResource(R.drawable.icon_videochat_send_grey)
        } else {
            holder.binding?.ivMessageSend?.isEnabled = true
            holder.binding?.ivMessageSend?.setImageResource(R.drawable.icon_videochat_send_light)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
