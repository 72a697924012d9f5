package download

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2

/**
 * OkDownload listener of one chat-media download into [dir]/[fileName]: when the task completes
 * the listener gets the file's path; other ends (error, cancel) report nothing.
 */
class DownloadCallback(
    private val listener: DownloadListener,
    private val dir: String,
    private val fileName: String
) : DownloadListener2() {

    override fun taskStart(task: DownloadTask) {}

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        if (cause == EndCause.COMPLETED) {
            listener.onComplete(dir + fileName)
        }
    }
}
