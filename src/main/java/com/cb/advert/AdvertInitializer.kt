/*
 * Starts the ad SDK at app startup, after the router initializer, doing all the work on pool
 * threads. The steps run in a fixed order. A pool thread spins until the ad app id and key are
 * both non-empty, initializes the SDK and applies test settings for one environment value. It then
 * spins until the user is logged in and requests the ad unit ids from the app config. On success,
 * another pool thread waits for an open MainActivity and loads reward and interstitial ads for it
 * on the UI thread. A failed config request ends the chain, so no ads are preloaded.
 */
package com.cb.advert

import user.UserManager
import app.advert.AdUnitIds
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.anythink.core.api.ATSDK
import com.cb.router.RouterInitializer
import com.library.common.handler.ThreadPool
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AppConfigData
import com.net.httpworker.model.UserModel
import config.AppConfig
import rx.ResponseObserver
import org.json.JSONObject
import app.action.ActivityHolder
import java.util.concurrent.atomic.AtomicBoolean

class AdvertInitializer : Initializer<Unit> {

    private val userModel by lazy {
        UserModel(null)
    }

    @Override
    override fun create(context: Context) {
        // create returns at once, because all waiting happens on a pool thread, so app startup is
        // not blocked.
        init(context)
    }

    @Override
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        // Listing RouterInitializer here makes App Startup run it before this initializer.
        return mutableListOf(RouterInitializer::class.java)
    }

    private fun init(context: Context) {
        // Both flags are used only inside the single pool task, where they mark when each wait
        // loop may exit.
        val atomicBoolean = AtomicBoolean(false)
        val atomicLogin = AtomicBoolean(false)
        ThreadPool.execute {
            initAdSdk(atomicBoolean, context, this, atomicLogin)
        }

    }

    private fun setAdTestMode(context: Context) {
        // Only environment value 4 proceeds; any other value returns without calling the SDK.
        if (AppConfig.environment != 4) {
            return
        }
        // The SDK hands its device info string to this callback, which parses it as JSON.
        ATSDK.testModeDeviceInfo(context) { setDebuggerConfig(context, it) }
    }

    private fun getAdIds() {
        Log.i("AdvertInitializer", "getAdIds start")
        userModel.loadAppConfig(object : ResponseObserver<AppConfigData>() {
            override fun onSuccess(response: BaseResponse<AppConfigData>?) {
                // Both lists are assigned even when the response or its data is null, in which
                // case they become null.
                AdUnitIds.rewardUnitIds = response?.data?.rewardAdIds
                AdUnitIds.interstitialUnitIds = response?.data?.interstitialAdIds

                // getOrNull keeps the log line from throwing when a list is null or empty.
                Log.i("AdvertInitializer", "getAdIds start :${AdUnitIds.rewardUnitIds?.getOrNull(0)}")
                Log.i(
                    "AdvertInitializer",
                    StringBuilder().append("getAdIds start:").append(AdUnitIds.interstitialUnitIds?.getOrNull(0)).toString()
                )
                preAutoAd()
            }

            override fun onFailure(t: Throwable?) {
                Log.e("AdvertInitializer", "getAdIds failed", t)
            }
        })
    }


    private fun preAutoAd() {
        // A fresh flag is created per call; its only job is to let the wait loop exit once an
        // activity is found.
        val exitsMain = AtomicBoolean(false)
        ThreadPool.execute {
            waitForMainActivity(exitsMain)
        }
    }


    companion object {


        private fun setDebuggerConfig(context: Context, config: String?) {
            try {
                // JSONObject throws on null or malformed input. The exception is caught and
                // printed, so a bad info string only skips the debugger setup.
                ATSDK.setDebuggerConfig(context, JSONObject(config).optString("AndroidID"), null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Busy-waits until the ad app id/key are known and the user is logged in.
        private fun initAdSdk(
            atomicBoolean: AtomicBoolean,
            context: Context,
            initializer: AdvertInitializer,
            atomicLogin: AtomicBoolean
        ) {
            // The loop exits only after a pass in which both values are non-empty; until then it
            // re-reads AppConfig without pausing.
            while (true) {
                if (atomicBoolean.get()) {
                    break
                }
                val appId = AppConfig.adAppId.takeUnless { it.isNullOrEmpty() }
                val token = AppConfig.adAppKey.takeUnless { it.isNullOrEmpty() }
                if (!appId.isNullOrEmpty() && !token.isNullOrEmpty()) {
                    atomicBoolean.compareAndSet(false, true)
                }
            }

            // Network logging and integration checking use the same environment check as test
            // mode.
            ATSDK.setNetworkLogDebug(AppConfig.environment == 4)
            if (AppConfig.environment == 4) {
                ATSDK.integrationChecking(context)
            }


            // Both values were seen non-empty by the loop above, so they are read again here
            // rather than carried over from it.
            ATSDK.init(
                context, AppConfig.adAppId.takeUnless { it.isNullOrEmpty() }, AppConfig.adAppKey.takeUnless {
                    it.isNullOrEmpty()
                })

            initializer.setAdTestMode(context)


            // Login is checked only after SDK init, so ad ids are requested only once the user is
            // logged in.
            while (!atomicLogin.get()) {
                if (UserManager.getInstance().isLogin()) {
                    atomicLogin.compareAndSet(false, true)
                }
            }
            initializer.getAdIds()
        }

        // Busy-waits until a MainActivity is open, then loads ads for it on the UI thread.
        private fun waitForMainActivity(exitsMain: AtomicBoolean) {
            while (true) {
                if (exitsMain.get()) {
                    break
                }
                var activity: Activity? = null
                // The emptiness check runs without the lock, while the scan runs under
                // ActivityHolder's lock. An exception during the scan is printed, and the next
                // pass retries.
                if (ActivityHolder.instance.activities.isNotEmpty()) {
                    try {
                        synchronized(ActivityHolder.instance.lock) {
                            for (i in ActivityHolder.instance.activities) {
                                // Matching uses a substring of the fully qualified class name, so
                                // any activity class whose name contains MainActivity counts, and
                                // the first one in list order wins.
                                if (i.javaClass.name.contains("MainActivity")) {
                                    activity = i
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // `activity` is a captured var, so the UI-thread lambda still needs the non-null
                // assertion even though it was just checked.
                if (activity != null) {
                    exitsMain.compareAndSet(false, true)
                    ThreadPool.runOnUiThread {
                        loadAdForActivity(activity!!)
                    }
                    break
                }
            }
        }

        private fun loadAdForActivity(it: Activity) {
            // Both calls go through AdvertFactory's cached instance, so they act on the same
            // Advert object.
            AdvertFactory.getAdvert().initRewardVideo(it)
            AdvertFactory.getAdvert().initInterstitial(it)
        }
    }
}
