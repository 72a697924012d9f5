/*
 * A presenter with no UI whose updateUser, start and onDetach bodies are empty, so calling them
 * does nothing.
 */
package com.cb.ugc

import android.app.Activity

import com.cb.base.framework.BaseNoUIPresenter

class ProfilePresenter : BaseNoUIPresenter() {

    fun updateUser(activity: Activity, type: Int, param: String) {

    }

    override fun start() {
    }

    override fun onDetach() {

    }
}
