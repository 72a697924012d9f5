/*
 * Builds web addresses for the current app by adding its app id, app key and the signed-in user's
 * token as query parameters, and picks policy and terms pages by app id. Each function reads the
 * config and the token from the UserManager instance at call time, so a token change after sign-in
 * shows up on the next call.
 */
package app.action

import config.AppConfig
import user.UserManager

/**
 * Puts a '?' straight after url, then the app id, app key and token, for example
 * path?app_id=..&app_key=..&token=.. with each value inserted as it stands.
 */
fun appendAuthParams(url: String): String {
    return "$url?app_id=${AppConfig.appId}&app_key=${AppConfig.appKey}&token=${UserManager.getInstance().token}"
}

/**
 * Uses the same three auth parameters as appendAuthParams, on the orders path under the API base
 * address.
 */
fun getOrdersUrl(): String {
    return "${AppConfig.apiBaseUrl}/v1/payment/orders?app_id=${AppConfig.appId}&app_key=${AppConfig.appKey}&token=${UserManager.getInstance().token}"
}

/**
 * Adds payment, id and page_location after the auth parameters. For example, payment "card",
 * productId "7" and source "home" end the address with &payment=card&id=7&page_location=home.
 */
fun buildTransactionUrl(payment: String, productId: String, source: String): String {
    return "${AppConfig.h5BaseUrl}/h5/payment/transaction?app_id=${AppConfig.appId}&app_key=${AppConfig.appKey}&token=${UserManager.getInstance().token}&payment=$payment&id=$productId&page_location=$source"
}

fun getPrivacyPolicyUrl(): String {
    // Ids 4 and 5 share one entry, several ids share a host with different page variants, and any
    // id not listed falls back to the else page.
    return when (AppConfig.appId) {
        1 -> "http://privacy.site01.example/privacy_policy"
        4, 5 -> "http://privacy.site04.example/site04/privacy.html"
        7 -> "https://privacy.site02.example/site02/privacy.html"
        10 -> "http://privacy.site01.example/privacypro_policy"
        12 -> "https://privacy.site03.example/site03/privacy.html"
        21 -> "http://privacy.site05.example/privacy.html"
        22 -> "http://privacy.site06.example/privacy.html"
        24 -> "http://privacy.site05.example/privacypro.html"
        25 -> "http://privacy.site06.example/privacypro.html"
        28 -> "http://privacy.site06.example/privacyLite.html"
        29 -> "http://privacy.site05.example/privacylite.html"
        31 -> "http://privacy.site07.example/h5/privacy.html"
        32 -> "http://privacy.site08.example/privacy.html"
        34 -> "http://privacy.site09.example/h5/privacy.html"
        35 -> "http://privacy.site09.example/h5/privacypro.html"
        38 -> "http://privacy.site10.example/h5/proprivacy.html"
        39 -> "http://privacy.site10.example/h5/liteprivacy.html"
        40 -> "http://privacy.site11.example/privacy.html"
        41 -> "http://privacy.site11.example/pro/privacy.html"
        42 -> "http://privacy.site11.example/lite/privacy.html"
        43 -> "http://privacy.site08.example/proprivacy.html"
        44 -> "http://privacy.site08.example/liteprivacy.html"
        45 -> "http://privacy.site12.example/privacy.html"
        46 -> "http://privacy.site12.example/proprivacy.html"
        47 -> "http://privacy.site12.example/liteprivacy.html"
        48 -> "http://privacy.site04.example/privacy.html"
        49 -> "http://privacy.site04.example/liteprivacy.html"
        51 -> "http://privacy.site13.example/privacy.html"
        52 -> "http://privacy.site13.example/proprivacy.html"
        53 -> "http://privacy.site13.example/liteprivacy.html"
        54 -> "http://privacy.site14.example/privacy.html"
        55 -> "http://privacy.site14.example/proprivacy.html"
        56 -> "http://privacy.site14.example/liteprivacy.html"
        else -> "https://privacy.site05.example/privacy.html"
    }
}

fun getTermsUrl(): String {
    // Uses the same ids as getPrivacyPolicyUrl except 21, which has no terms entry and so gets the
    // else page here even though it has its own privacy page.
    return when (AppConfig.appId) {
        1 -> "http://privacy.site01.example/terms.html"
        4, 5 -> "http://privacy.site04.example/site04/terms.html"
        7 -> "https://privacy.site02.example/site02/terms.html"
        10 -> "http://privacy.site01.example/termspro.html"
        12 -> "https://privacy.site03.example/site03/terms.html"
        22 -> "http://privacy.site06.example/terms.html"
        24 -> "http://privacy.site05.example/termspro.html"
        25 -> "http://privacy.site06.example/termspro.html"
        28 -> "http://privacy.site06.example/termslite.html"
        29 -> "http://privacy.site05.example/termslite.html"
        31 -> "http://privacy.site07.example/terms.html"
        32 -> "http://privacy.site08.example/terms.html"
        34 -> "http://privacy.site09.example/h5/User_terms"
        35 -> "http://privacy.site09.example/h5/User_termspro"
        38 -> "http://privacy.site10.example/proterms.html"
        39 -> "http://privacy.site10.example/liteterms.html"
        40 -> "http://privacy.site11.example/terms.html"
        41 -> "http://privacy.site11.example/pro/terms.html"
        42 -> "http://privacy.site11.example/lite/terms.html"
        43 -> "http://privacy.site08.example/proterms.html"
        44 -> "http://privacy.site08.example/liteterms.html"
        45 -> "http://privacy.site12.example/terms.html"
        46 -> "http://privacy.site12.example/proterms.html"
        47 -> "http://privacy.site12.example/liteterms.html"
        48 -> "http://privacy.site04.example/terms.html"
        49 -> "http://privacy.site04.example/liteterms.html"
        51 -> "http://privacy.site13.example/terms.html"
        52 -> "http://privacy.site13.example/proterms.html"
        53 -> "http://privacy.site13.example/liteterms.html"
        54 -> "http://privacy.site14.example/terms.html"
        55 -> "http://privacy.site14.example/proterms.html"
        56 -> "http://privacy.site14.example/liteterms.html"
        else -> "http://privacy.site05.example/terms.html"
    }
}
