package download

/** Told the local path of a finished chat-media download. */
interface DownloadListener {
    fun onComplete(filePath: String?)
}
