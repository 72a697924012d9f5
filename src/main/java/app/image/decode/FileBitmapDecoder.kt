/*
 * Feeds the shared two-pass decoder from an image file given by its path string.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * @Title: FileBitmapDecoder
 * Description: 文件解码
 */
 object FileBitmapDecoder: BitmapDecoder<String>(){
    override fun decodeWithOptions(data: String, options: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeFile(data, options)
    }
}
