// Stand-in for the image-loading hook of PictureSelector's uCrop fork (io.github.lucksiege:ucrop, not served here).
// The served uCrop 2.2.0 loads the picture to crop by itself, so an engine handed over is kept but not needed.
package com.yalantis.ucrop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

interface UCropImageEngine {
    fun loadImage(context: Context?, url: String?, imageView: ImageView?)

    fun loadImage(context: Context?, imageUri: Uri?, maxWidth: Int, maxHeight: Int, call: OnCallbackListener<Bitmap>?)

    interface OnCallbackListener<T> {
        fun onCall(data: T?)
    }
}

/** The fork's UCrop.setImageEngine: the engine the crop screen loads pictures with. */
fun UCrop.setImageEngine(engine: UCropImageEngine): UCrop {
    UCropEngineHolder.engine = engine
    return this
}

object UCropEngineHolder {
    var engine: UCropImageEngine? = null
}
