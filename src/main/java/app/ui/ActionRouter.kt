package app.ui

import app.action.ActionHandler

fun String.routeAction(action: ActionHandler) {
    // Matching is exact; 8203, 8204 and 8205 share showPayInsufficientDialog with the code passed through, and
    // anything else goes to onNothing.
    when (this) {
        "8001" -> action.showVipCharge()
        "8003" -> action.showVipLimit()
        "8101" -> action.showCoinCharge()
        "8201" -> action.showCardCharge()
        "8301" -> action.showNewUserGift()
        "8401" -> action.showWillingVip()
        "8501" -> action.viewAdCoinDialog()
        "8502" -> action.viewAdVipDialog()
        "8202" -> action.showAdCard()
        "8402" -> action.showWillingDiamond()
        "8002" -> action.showFirstChargeVip()
        "8203", "8204", "8205" -> action.showPayInsufficientDialog(this)
        else -> action.onNothing()
    }
}
