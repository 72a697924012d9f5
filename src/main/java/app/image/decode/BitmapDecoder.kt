/*
 * Decodes an image from a source type picked by each subclass, in two passes when both requested
 * sizes are positive: first only the bounds, then the pixels at a power-of-two sample size.
 * Subclasses supply only decodeWithOptions, and both passes share one Options object.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * @Title: BitmapDecoder
 * Description: Bitmap解码
 */
abstract class BitmapDecoder<T> {

    /**
     * 调用重写的decodeWithOptions方法实现不同资源的解码
     * 该方法主要做一下事情：
     * --依据画布的宽高和需要解析图片的宽高获取最优缩放比例
     * --解码Bitmap
     */
    fun decodeSampled(data: T, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        //设置此属性，表示解析Bitmap的时候只解析图片的边距，而不去真正解析图片
        options.inJustDecodeBounds = reqWidth > 0 && reqHeight > 0
        options.inPreferredConfig = Bitmap.Config.RGB_565
        //第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        var bitmap = decodeWithOptions(data, options)
        if (!options.inJustDecodeBounds) {
            return bitmap
        }
        // outHeight and outWidth were filled in by the bounds-only pass.
        val imageSize = Pair<Int, Int>(options.outHeight, options.outWidth)
        val height = imageSize.first
        val width = imageSize.second

        // 计算inSampleSize的值，处理decode到内存的图片尺寸
        var inSampleSize = 1
        if (reqHeight > 0 && reqWidth > 0) {
            if (height > reqHeight || width > reqWidth) {
                val halfHeight = height / 2
                val halfWidth = width / 2
                // The factor doubles while both halved sides, divided by it, still reach the
                // request. For a 4000x3000 image and a 1000x1000 request, halves are 2000 and
                // 1500: factor 1 passes, 2 passes (750 < 1000 stops it), so the result is 2 and
                // the decode is about 2000x1500.
                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2
                }
            }
        }

        options.inSampleSize = inSampleSize
        // Switching bounds mode off makes the second call return real pixels at the chosen sample
        // size, in RGB_565.
        options.inJustDecodeBounds = false
        //第二次解析将inJustDecodeBounds设置为false，来获取去bitmap
        bitmap = decodeWithOptions(data, options)
        return bitmap
    }


    /**
     * 解码Bitmap
     *
     * @param data    需要解码的数据
     * @param options 解码参数
     * @return 返回一个解码后的Bitmap
     */
    abstract fun decodeWithOptions(data: T, options: BitmapFactory.Options): Bitmap?


}
