package tools

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import image.ImageEngineProvider
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * Opens PictureSelector's gallery for [activity] with the options set on it; the chosen media come
 * back to the activity's onActivityResult under request code 188.
 */
class PicSelectBuilder {
    var activity: Activity? = null
    /** SelectMimeType code: 0 all, 1 images, 2 videos. */
    var chooseMode = SelectMimeType.ofAll()
    var enableCamera = true
    /** Compresses chosen images with Luban (kept as LocalMedia.compressPath). */
    var enableCompress = false
    var isOnlyImage = false
    var maxSelectNum = 1
    /** Height in dp callers ask for the grid cells; PictureSelector sizes its grid itself. */
    var gridVisibleHeight = 0
    /** Lets a tap on a grid item open its full preview. */
    var openDetailPage = false

    fun start() {
        val activity = activity ?: return
        val model = PictureSelector.create(activity)
            .openGallery(if (isOnlyImage) SelectMimeType.ofImage() else chooseMode)
            .setImageEngine(ImageEngineProvider.get())
            .setMaxSelectNum(maxSelectNum)
            .isDisplayCamera(enableCamera)
            .isPreviewImage(openDetailPage)
            .isPreviewVideo(openDetailPage)
        if (enableCompress) {
            model.setCompressEngine(LubanCompressEngine())
        }
        model.forResult(188)
    }

    /** Answers each source with its compressed file's path, or null when compression failed. */
    private class LubanCompressEngine : CompressFileEngine {
        override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
            Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
                override fun onStart() {}

                override fun onSuccess(source: String?, compressFile: File?) {
                    call?.onCallback(source, compressFile?.absolutePath)
                }

                override fun onError(source: String?, e: Throwable?) {
                    call?.onCallback(source, null)
                }
            }).launch()
        }
    }
}
