/*
 * Stateless click listener that sends a click to a static screen handler chosen by kind, passing
 * the clicked view along. The companion exposes one shared instance for each of the kinds 0 to 5.
 * Any kind above 4 or below 0 reaches the diamonds handler.
 */
package app.call.callbacks

import android.view.View

class NavigationClickListener(val kind: Int) : View.OnClickListener {


    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // This is the only branch that passes view.context instead of the view itself.
                com.cb.router.provider.StoreServiceProvider.showCoinChargeDialog(view.context, 5, null)
            }
            1 -> {
                com.cb.buzzimkit.adapter.BannerMsgAdAdapter.onBannerClick(view)
            }
            2 -> {
                com.cb.buzzimkit.holder.VideoRecommendHolder.showUnderConstruction(view)
            }
            3 -> {
                com.cb.buzzimkit.ui.ConversationFragment.openNotificationSettings(view)
            }
            4 -> {
                com.cb.buzzmineui.activity.SettingActivity.openLanguageSettings(view)
            }
            else -> {
                com.cb.buzzstoreui.coin.DiamondsActivity.onBroadcastClick(view)
            }
        }
    }

    companion object {
        @JvmField
        val coinCharge = NavigationClickListener(0)
        @JvmField
        val bannerAd = NavigationClickListener(1)
        @JvmField
        val videoRecommend = NavigationClickListener(2)
        @JvmField
        val conversation = NavigationClickListener(3)
        @JvmField
        val settings = NavigationClickListener(4)
        @JvmField
        val diamonds = NavigationClickListener(5)
    }
}
