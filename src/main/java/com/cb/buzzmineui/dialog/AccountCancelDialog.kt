/*
 * Asks the user to confirm account deletion behind a rule checkbox. Tapping iv_check toggles its
 * selected state, and tv_confirm reads that state: unchecked shows a toast, checked sends the
 * destroyUser request. A success response logs out through AccountServiceProvider and then
 * dismisses the dialog, while a non-success response or a failure only shows net_error.
 */
package com.cb.buzzmineui.dialog

import app.action.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.cb.base.dialog.BaseCenterDialog
import com.cb.buzzmineui.R
import com.cb.router.provider.AccountServiceProvider
import com.library.common.http.BaseResponse
import com.net.httpworker.repository.UserRepo
import rx.ResponseObserver
import billing.BillingLogPayload

open class AccountCancelDialog :BaseCenterDialog(), View.OnClickListener {
    private lateinit var ivCheck: ImageView

    override fun initView(view: View?) {
        // Deletion is left only through the explicit cancel or confirm buttons.
        setDialogCanceledOnTouchOutside(false)
        ivCheck = view!!.findViewById(R.id.iv_check)!!
        view.findViewById<View>(R.id.tv_cancel)!!.setOnClickListener(this)
        view.findViewById<View>(R.id.tv_confirm)!!.setOnClickListener(this)
        // Starting unchecked forces the user to tick the rule before confirm does anything.
        ivCheck.setSelected(false)
        ivCheck.setOnClickListener(this)
    }

    override fun initData() {}
    override fun parseBundle(bundle: Bundle?) {}
    override fun setDialogWidthRate(): Float {
        return 0.9f
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.iv_check) {
            // The view's selected flag is the only record of agreement and is read again in
            // onClick when confirm is tapped.
            v.setSelected(!v.isSelected)
        } else if (id == R.id.tv_cancel) {
            dismissDialog()
        } else if (id == R.id.tv_confirm) {
            if (ivCheck.isSelected()) {
                cancelAccount()
            } else {
                Logger.getInstance().showToast(getString(R.string.str_please_check_rule))
            }
        }
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.dialog_account_cancel, container, false)
    }

    private fun cancelAccount() {
        // The activity is captured before the async call so that the callbacks log out and bind
        // with it; requireActivity throws if the dialog is not attached.
        val activity = requireActivity()
        val observer = object : ResponseObserver<Any>() {
            public override fun onSuccess(r: BaseResponse<Any>?) {
                if (r!!.isSuccess) {
                    // Logout runs before dismissal, so it uses the activity captured at request
                    // time.
                    AccountServiceProvider.logout(activity)
                    dismissDialog()
                } else {
                    Logger.getInstance().showToast(R.string.net_error)
                }
            }

            public override fun onFailure(e: Throwable?) {
                Logger.getInstance().showToast(R.string.net_error)
            }
        }
        val payload = BillingLogPayload()
        // The body comes from a fresh BillingLogPayload, and the call is composed with
        // UserRepo.forActivity(activity) before the observer subscribes.
        UserRepo.userService.destroyUser(payload.toRequestBody()).compose(UserRepo.forActivity(activity)).subscribe(observer)
    }
}
