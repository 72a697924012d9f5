package download

/**
 * Shared holder the chat list creates once before its first media download; the downloads
 * themselves go through OkDownload (`DownloadTask.enqueue`).
 */
class DownloadHelper {
    companion object {
        @JvmField
        var instance: DownloadHelper? = null
    }
}
