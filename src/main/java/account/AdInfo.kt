package account

import app.action.AppContext
import java.util.Locale

/**
 * Install and ad facts (advertising id, attribution, push token) and the user's favourite
 * language, kept in the "ad_info" preferences. Built on first use, after AppContext is set.
 */
object AdInfo {

    @JvmField
    val instance: AdInfo = this

    @JvmField
    val prefs: PrefsStore = PrefsStore(AppContext.context, "ad_info")

    @JvmField
    val preferences: PrefsStore = prefs

    /** Google advertising id, stored by MainPresenter once it is known. */
    fun getAdId(): String = prefs.getString("advertiser_id", "")

    /** Attribution id of the install; empty until one is stored. */
    fun getAfId(): String = prefs.getString("af_id", "")

    /** "Organic" or "Non-Organic". */
    fun setAttribution(attribution: String) = prefs.putString("attribution", attribution)

    fun getUtm(): String = prefs.getString("attribution", "")

    fun getUtmSource(): String = getUtm()

    /** Id of the signed-in user. */
    fun getUid(): String = user.UserManager.getInstance().uid

    /** Empty until the user picked one. */
    fun getFavLanguage(): String = prefs.getString("fav_language", "")

    fun setFavLanguage(code: String?) = prefs.putString("fav_language", code)

    fun updateLanguage(code: String?) = setFavLanguage(code)

    /** The favourite language, or the phone's language while none is picked. */
    fun getLanguage(): String = getFavLanguage().ifEmpty { Locale.getDefault().language }
}
