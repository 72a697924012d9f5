/*
 * Shows the account's user id and password and lets the user copy either one to the clipboard.
 * initData fetches the data with getPwd only when pwdData is still null; otherwise it reuses the
 * stored value. A successful response stores the data and writes it into the two text views
 * through setPwdData. Until that happens, both copy buttons do nothing, and a failed or
 * non-success response leaves the dialog blank with no message.
 */
package com.cb.buzzmineui.dialog

import app.action.Logger
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzmineui.R
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.PwdData
import com.net.httpworker.repository.UserRepo
import rx.ResponseObserver
import billing.BillingLogPayload

open class AccountDialog : BaseCenterDialog() {
    private lateinit var tv_user_id: TextView
    private lateinit var tv_user_pwd: TextView
    /**
     * Null until getPwd succeeds; it is both the cached result and the guard for the copy buttons.
     */
    private var pwdData: PwdData? = null

    override fun initData() {
        if (pwdData == null) {
            getAccountPwd()
        } else {
            // A dialog instance shown again reuses the earlier result instead of making a second
            // request.
            setPwdData(pwdData!!)
        }
    }

    override fun initView(view: View?) {
        tv_user_id = view!!.findViewById(R.id.tv_user_id)!!
        tv_user_pwd = view.findViewById(R.id.tv_user_pwd)!!
        view.findViewById<View>(R.id.btn_close)!!.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                dismissDialog()
            }
        })
        view.findViewById<View>(R.id.tv_copy_uid)!!.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                // Taps made before the data arrives are ignored rather than copying an empty
                // value.
                if (pwdData == null)
                    return
                copyAccountInfo(pwdData!!.id.toString())
            }
        })
        view.findViewById<View>(R.id.tv_copy_pwd)!!.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                if (pwdData == null)
                    return
                copyAccountInfo(pwdData!!.pwd)
            }
        })
    }

    override fun parseBundle(bundle: Bundle?) {}

    fun doShow(context: Context?) {
        showDialog(context, null)
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.dialog_account_info, container, false)
    }

    private fun copyAccountInfo(accountInfo: String?) {
        // The clip label is empty; only the text matters for pasting.
        val clip: ClipData = ClipData.newPlainText("", accountInfo)
        val cmb: ClipboardManager =
            context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(clip)
        Logger.getInstance().showToast(R.string.copied)
    }

    private fun getAccountPwd() {
        val activity = requireActivity()
        val observer = object: ResponseObserver<PwdData>(){
            public override fun onSuccess(r: BaseResponse<PwdData>?) {
                if (r!!.isSuccess) {
                    // Only a success response stores data, so a failure keeps pwdData null and
                    // initData will request again next time.
                    pwdData = r.data
                    setPwdData(pwdData)
                }
            }

            public override fun onFailure(e: Throwable?) {}
        }
        val payload = BillingLogPayload()
        UserRepo.userService.getPwd(payload.toRequestBody()).compose(UserRepo.forActivity(activity)).subscribe(observer)
    }

    private fun setPwdData(pwdData: PwdData?) {
        // A response arriving after the dialog is detached, or carrying no data, is dropped
        // without touching the views.
        if (context == null || pwdData == null) {
            return
        }
        // The numeric id is turned into a String to fill the user_id format argument.
        tv_user_id.setText(context!!.getString(R.string.user_id, pwdData.id.toString() + ""))
        tv_user_pwd.setText(context!!.getString(R.string.password, pwdData.pwd))
    }
}
