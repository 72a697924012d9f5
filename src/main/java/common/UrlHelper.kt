package common

object UrlHelper {

    /** A redirect URL ready to open: trimmed, "" for null, and "http://" in front when it has no scheme. */
    @JvmStatic
    fun formatUrl(url: String?): String {
        val trimmed = url?.trim() ?: return ""
        if (trimmed.isEmpty() || trimmed.contains("://")) return trimmed
        return "http://$trimmed"
    }
}
