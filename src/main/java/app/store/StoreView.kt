package app.store

import mvp.BaseView

/**
 * The card-shortfall dialog as CardsPresenter drives it after "no thanks": the store, dialog or ad
 * that the server's error code asks for.
 */
interface StoreView : BaseView {
    fun goVipStore()
    fun goDiamondStore()
    fun onDismissDialog()
    fun onShowAd()
    fun showVipChargeDialog()
    fun showCoinChargeDialog()
    fun showWillingVip()
    fun showWillingDiamond()
    fun showNewUser()
    fun showFirstChargeVip()
    fun showCardCharge()
    fun showAdCard()
    fun showInsufficientBalance(code: String)
    fun viewAdVipDialog()
    fun viewAdCoinDialog()
}
