/*
 * Keeps the user's profile current for a screen. It refetches on each lifecycle resume and on
 * recharge EventMessages, saves any non-null result with UserData.saveUser and posts it to
 * userLiveData. start registers and onDetach unregisters the EventBus subscription, so recharge
 * events reach onRechargeEvent only between those calls.
 */
package com.cb.mine

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.cb.base.framework.BaseNoUIPresenter
import com.net.httpworker.entity.UserData
import com.net.httpworker.model.UserModel

import org.greenrobot.eventbus.Subscribe

import event.EventMessage

import org.greenrobot.eventbus.ThreadMode

class MinePresenter : BaseNoUIPresenter() {

    /**
     * MAIN delivers the event on the main thread, whatever thread posted it. A null event or any
     * other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeEvent(event: EventMessage?) {
        event?.let {
            // recharge result codes that require a user info refresh
            when (it.code) {
                9000,
                9001->{
                    getUserInfo()
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Log.i("UserModel","onResume:${owner.lifecycle}")
        getUserInfo()
    }

    private val userModel: UserModel by lazy { UserModel(lifecycle) }
    val userLiveData:MutableLiveData<UserData> by lazy { MutableLiveData<UserData>() }

    private fun getUserInfo(){
        userModel.getMineInfo(object : UserModel.ResultCallback2<UserData> {
            override fun onResult(data: UserData?) {
                Log.i("UserModel","MinePresenter:${Thread.currentThread().name}")
                data?.let { UserData.saveUser(it) }
                // The value is posted even when it is null, so observers also see a failed fetch.
                // setValue may only be called on the main thread.
                userLiveData.value = data
            }
        })
    }

    override fun onDetach() {
        unRegisterEventBus()
    }

    override fun start() {
        registerEventBus()
    }

}
