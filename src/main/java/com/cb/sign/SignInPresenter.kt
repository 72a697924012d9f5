/*
 * Loads the check-in prize list when started and submits check-in reward claims, publishing both
 * results through LiveData for observers. Requests go through a CommonModel bound to the
 * presenter's lifecycle. Each ResponseObserver callback writes its outcome into listLiveData or
 * signInResult.
 */
package com.cb.sign

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseNoUIPresenter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.Prize
import com.net.httpworker.model.CommonModel
import rx.ResponseObserver
import billing.BillingLogPayload

class SignInPresenter : BaseNoUIPresenter() {
    private val commonModel: CommonModel by lazy {
        CommonModel(lifecycle)
    }

    /**
     * Receives the list from the check-in response; it becomes null when the response or its data
     * is missing, and keeps its old value on failure.
     */
    val listLiveData: MutableLiveData<List<Prize>> by lazy { MutableLiveData<List<Prize>>() }

    val signInResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    override fun start() {
        getPrizeList()
    }

    fun getPrizeList() {
        commonModel.subscribeWithCallback(
            commonModel.commonService.checkIn(BillingLogPayload().toRequestBody()),
            commonModel.lifecycle,
            object : ResponseObserver<Prize>() {
                override fun onSuccess(data: BaseResponse<Prize>?) {
                    Log.i(TAG, "${data?.isSuccess}")
                    listLiveData.value = data?.data?.list
                }

                // Failures are only logged, so observers of listLiveData receive no new value.
                override fun onFailure(e: Throwable?) {
                    Log.i(TAG, "${e?.message}")
                }
            })
    }

    fun signIn(taskId: String?) {
        // Empty or non-digit ids such as "12a" fail at once without a request, while "12" is sent
        // as the integer 12.
        if (taskId.isNullOrEmpty() || !TextUtils.isDigitsOnly(taskId)) {
            signInResult.value = false
        } else {
            val params = BillingLogPayload()
            params.putField("task_id", taskId.toInt())
            commonModel.subscribeWithCallback(
                commonModel.commonService.receiveCheckInReward(params.toRequestBody()),
                commonModel.lifecycle,
                object : ResponseObserver<Any>() {
                    override fun onFailure(e: Throwable?) {
                        signInResult.value = false
                    }

                    override fun onSuccess(data: BaseResponse<Any>?) {
                        // A missing response body counts as a failed sign-in.
                        signInResult.value = data?.isSuccess ?: false
                    }
                })
        }

    }

    override fun onDetach() {

    }

    companion object {
        private val TAG = SignInPresenter::class.java.simpleName
    }
}
