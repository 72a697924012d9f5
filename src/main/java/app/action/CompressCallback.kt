/*
 * Turns one compression result into one key-value callback: the source is the key, and the value
 * is the compressed file's absolute path, or null after an error or when the output file is
 * absent.
 */
package app.action

import top.zibin.luban.OnNewCompressListener as CompressListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File

class CompressCallback(
    val callback: OnKeyValueResultCallbackListener?
) : CompressListener {
    override fun onError(source: String, e: Throwable) {
        android.util.Log.i("sendImageOrVideo", "onError source:$source")
        android.util.Log.i("sendImageOrVideo", "onError e:${e.message}")
        callback?.onCallback(source, null)
    }

    override fun onSuccess(source: String?, compressFile: File) {
        android.util.Log.i("sendImageOrVideo", "compressListener source:$source")
        android.util.Log.i("sendImageOrVideo", "compressListener File:${compressFile.path}")
        android.util.Log.i("sendImageOrVideo", "compressListener File:${compressFile.absolutePath}")
        // A success whose output file does not exist is passed on as a failure, with a null value.
        if (!compressFile.exists()) {
            callback?.onCallback(source, null)
            return
        }
        callback?.onCallback(source, compressFile.absolutePath)
    }

    override fun onStart() = Unit
}
