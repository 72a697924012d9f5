/*
 * Feeds the shared two-pass decoder from a whole in-memory byte array, always starting at offset
 * zero.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * @Title: ByteArrayBitmapDecoder
 * Description: 字节数组解码
 */
object ByteArrayBitmapDecoder : BitmapDecoder<ByteArray>(){
    override fun decodeWithOptions(data: ByteArray, options: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeByteArray(data, 0, data.size, options)
    }
}
