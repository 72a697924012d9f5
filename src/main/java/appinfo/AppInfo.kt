package appinfo

import account.PrefsStore
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import app.action.AppContext
import com.cb.buzzstoreui.card.PaymentCardDialog
import config.AppConfig
import org.json.JSONObject
import java.util.Locale
import java.util.UUID

/**
 * Facts about this app and device that go into request bodies and screens, plus the small text
 * helpers the callers reach through the same name.
 */
object AppInfo {

    private val prefs by lazy { PrefsStore(AppContext.context, "device_info") }

    @JvmStatic
    fun getPackageName(): String = AppContext.context.packageName

    /** The installed versionName, e.g. "1.2.0"; empty when the package cannot be read. */
    @JvmStatic
    fun getVersionName(): String = try {
        AppContext.context.packageManager.getPackageInfo(getPackageName(), 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    @JvmStatic
    fun getVersion(): String = getVersionName()

    @JvmStatic
    fun getAppVersionName(): String = getVersionName()

    @JvmStatic
    fun getAndroidId(): String =
        Settings.Secure.getString(AppContext.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** A random id made on first use and kept, so this install is known by the same id. */
    @JvmStatic
    fun getDeviceId(): String {
        var id = prefs.getString("device_id", "")
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString()
            prefs.putString("device_id", id)
        }
        return id
    }

    /** Device facts as JSON text; the visitor login sends them (see config.AudioConfig). */
    @JvmStatic
    fun getInfo(): String = JSONObject()
        .put("device_id", getDeviceId())
        .put("android_id", getAndroidId())
        .put("brand", Build.BRAND)
        .put("model", Build.MODEL)
        .put("os_version", Build.VERSION.RELEASE)
        .put("version", getVersionName())
        .put("app_id", AppConfig.appId)
        .toString()

    @JvmStatic
    fun get(): String = getInfo()

    @JvmStatic
    fun getLocale(): Locale = Locale.getDefault()

    /** Campaign the install came from, as stored with the ad attribution; empty when unknown. */
    @JvmStatic
    fun getCampaign(): String = account.AdInfo.prefs.getString("campaign", "")

    @JvmStatic
    fun getApplicationLabel(): String =
        AppContext.context.applicationInfo.loadLabel(AppContext.context.packageManager).toString()

    @JvmStatic
    fun getApplicationIcon(): Int = AppContext.context.applicationInfo.icon

    @JvmStatic
    fun getNotificationTitle(): String = getApplicationLabel()

    @JvmStatic
    fun getNotificationIcon(): Int = getApplicationIcon()

    /** The official account's avatar is the app icon. */
    @JvmStatic
    fun getIconRes(): Int = getApplicationIcon()

    /** The object itself, for the store dialogs that reach it in the Java singleton form. */
    @JvmStatic
    fun getInstance(): AppInfo = this

    @JvmStatic
    fun instance(): AppInfo = this

    /** The chat-card store: the card payment dialog (PaymentCardDialog) over the given screen. */
    fun showCardPayment(context: Context) {
        PaymentCardDialog().showDialog(context, null)
    }

    /** Top-up from a card shortfall (InsufficientBalanceDialog): the card store. */
    fun openTopUp(context: Context) = showCardPayment(context)

    /** The store for a card shortfall (PayInsufficientDialog, code 8205): the card store. */
    fun openStore(context: Context) = showCardPayment(context)

    @JvmStatic
    fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Compares dotted version names part by part as numbers ("1.10" > "1.9"); a missing part
     * counts as 0. Returns a negative number, zero or a positive number.
     */
    @JvmStatic
    fun compareVersions(a: String?, b: String?): Int {
        val left = (a ?: "").split(".")
        val right = (b ?: "").split(".")
        for (i in 0 until maxOf(left.size, right.size)) {
            val l = left.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val r = right.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (l != r) return l.compareTo(r)
        }
        return 0
    }

    /** Like counts: 999, then 1.2k, 3.4m. */
    @JvmStatic
    fun formatCount(count: Int): String = when {
        count < 1000 -> count.toString()
        count < 1_000_000 -> String.format(Locale.US, "%.1fk", count / 1000.0)
        else -> String.format(Locale.US, "%.1fm", count / 1_000_000.0)
    }

    /**
     * Puts each argument in place of the next "%s" of the template; arguments left over are
     * appended in square brackets. A null template prints as "null".
     */
    @JvmStatic
    fun format(template: String?, vararg args: Any?): String {
        val text = template.toString()
        val builder = StringBuilder(text.length + 16 * args.size)
        var start = 0
        var i = 0
        while (i < args.size) {
            val at = text.indexOf("%s", start)
            if (at == -1) break
            builder.append(text, start, at).append(args[i++])
            start = at + 2
        }
        builder.append(text, start, text.length)
        if (i < args.size) {
            builder.append(" [").append(args[i++])
            while (i < args.size) builder.append(", ").append(args[i++])
            builder.append(']')
        }
        return builder.toString()
    }
}
