package media

/** Told the local path of a chat media file once it is on disk. */
interface FileCallback {
    fun onFileReady(filePath: String)
}
