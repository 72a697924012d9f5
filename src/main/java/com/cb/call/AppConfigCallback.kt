/*
 * Handles the app-config response by initializing RtcManager with the returned agora value and
 * AppConfig.AGORA_VERSION. A null response or body, or a failure, is only logged and leaves RTC
 * uninitialized.
 */
package com.cb.call

import android.content.Context
import android.util.Log
import com.cb.rtc.RtcManager
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AppConfigData
import rx.ResponseObserver
import config.AppConfig

class AppConfigCallback(private val context: Context) : ResponseObserver<AppConfigData>() {
    override fun onSuccess(response: BaseResponse<AppConfigData>?) {
        Log.i("Initializer","CallAppInitializer onSuccess init :${response?.data?.agora}");
        // There is no isSuccess check, so any non-null body initializes RTC.
        if (null != response && null != response.data) {
            RtcManager.instance
                .init(context, response.data!!.agora, AppConfig.AGORA_VERSION);
        }
    }

    override fun onFailure(e: Throwable?) {
        Log.i("Initializer","CallAppInitializer onFailure init :${e?.message}")
    }

}
