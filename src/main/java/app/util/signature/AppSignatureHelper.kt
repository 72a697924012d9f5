/*
 * Builds a text fingerprint of the app's signing certificates. Each certificate's bytes are SHA-1
 * hashed, Base64 encoded and joined with colons. A missing package or algorithm yields an empty
 * string.
 */
package app.util.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * app签名工具
 * */
object AppSignatureHelper {

    @JvmStatic
    fun getAppSignatures(ctx: Context): String =
        try {
            val packageName = ctx.packageName
            val packageManager = ctx.packageManager
            val signatures = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            ).signatures
            val appCodes = StringBuilder()

            val messageDigest = MessageDigest.getInstance("SHA1")
            for (signature in signatures!!) {
                messageDigest.update(signature.toByteArray())
                // digest() resets the digest, so each certificate gets its own hash, not a running
                // one. Base64.DEFAULT ends each entry with a newline.
                appCodes.append(Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT))
                appCodes.append(":")
            }

            // Removes the last colon; with no certificates the builder stays empty and nothing is
            // trimmed.
            if (appCodes.isNotEmpty()) {
                appCodes.setLength(appCodes.length - 1)
            }
            appCodes.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        } catch (e: NoSuchAlgorithmException) {
            ""
        }

}
