package app.action

/**
 * What a screen does for each server error code that routeAction (app/ui/ActionRouter.kt) tells apart: the store
 * and ad dialogs of the error-code paywall, the VIP chat limit, and [onNothing] for any other code.
 */
interface ActionHandler {
    /** 8003 */
    fun showVipLimit()

    /** 8402 */
    fun showWillingDiamond()

    /** 8502 */
    fun viewAdVipDialog()

    /** 8501 */
    fun viewAdCoinDialog()

    /** 8202: chat cards run out, with the watch-an-ad choice */
    fun showAdCard()

    /** 8401 */
    fun showWillingVip()

    /** 8301 */
    fun showNewUserGift()

    /** 8002 */
    fun showFirstChargeVip()

    /** 8201: chat cards run out */
    fun showCardCharge()

    /** 8203, 8204, 8205, with the code */
    fun showPayInsufficientDialog(code: String)

    /** 8001 */
    fun showVipCharge()

    /** 8101 */
    fun showCoinCharge()

    /** any other code */
    fun onNothing()
}
