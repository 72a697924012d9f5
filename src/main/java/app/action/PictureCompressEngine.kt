package app.action

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.Luban

/**
 * PictureSelectHelper's compress engine: each picked file is compressed by Luban (which writes at
 * quality 60, the quality the profile pickers ask for), one answer per source through
 * CompressCallback.
 */
class PictureCompressEngine(val helper: PictureSelectHelper) : CompressFileEngine {
    override fun onStartCompress(context: Context?, source: ArrayList<Uri>?, call: OnKeyValueResultCallbackListener?) {
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(CompressCallback(call)).launch()
    }
}
