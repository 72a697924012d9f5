/*
 * Looks up the installed version name of one fixed payment app package and returns null when that
 * package is not installed.
 */
package pay.webview

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object PaytmVersionUtil {

    @JvmStatic
    fun getPaytmVersion(context: Context): String? {
        var array: ArrayList<String> = ArrayList()

        // Any failure while listing the installed packages is printed and ignored, so the version
        // lookup below still runs.
        try {
            val installedPackages =
                context.packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES)
            val iterator: Iterator<PackageInfo> = installedPackages.iterator()

            while (iterator.hasNext()) {
                val info = iterator.next()
                array.add(info.packageName)

            }


        } catch (e: Throwable) {
            e.printStackTrace()

        }
        var versionName: String? = null
        val packageManager: PackageManager = context.packageManager
        // A missing package throws NameNotFoundException, which is printed and leaves versionName
        // null.
        try {
            val packageInfo =
                packageManager.getPackageInfo(
                    "net.one97.paytm",
                    PackageManager.GET_ACTIVITIES
                )
            versionName = packageInfo.versionName

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionName
    }
}
