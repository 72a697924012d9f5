/*
 * Configures and opens a picture selector from the held activity. The compression and crop engines
 * are attached only when their flags are set. Set the public fields before calling openGallery2,
 * which does nothing while activity is null. Cropping hands each chosen image to uCrop with the
 * helper's aspect ratio, and uCrop loads its images through Glide via the nested image engine.
 */
package app.action

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.engine.PictureImageEngine
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition
import com.liulishuo.okdownload.OkDownloadProvider
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import com.yalantis.ucrop.setImageEngine

class PictureSelectHelper {
    var activity: Activity? = null
    /**
     * init replaces this 0 with SelectMimeType.ofAll() during construction.
     */
    var mimeType = 0
    var displayCamera = true
    var zoomAnimEnabled = true
    var compressEnabled = true
    var cropEnabled = false
    var maxSelectNum = 1
    var compressQuality = 80
    var aspectRatioX = 1f
    var aspectRatioY = 1f
    /**
     * Built once per helper and reused by every openGallery2 call while compressEnabled is true.
     */
    val compressEngine = PictureCompressEngine(this)
    val cropEngine = CropEngineHolder()

    init {
        mimeType = SelectMimeType.ofAll()
    }

    fun openGallery2() {
        val activity = activity ?: return
        val model = PictureSelector.create(activity)
            .openGallery(mimeType)
            .setLanguage(-1)
            .setImageEngine(PictureImageEngine.create())
            .setMaxSelectNum(maxSelectNum)
            .isDisplayCamera(displayCamera)
            .isCameraRotateImage(true)
            .isDirectReturnSingle(true)
            .setSelectionMode(2)
            .isSelectZoomAnim(zoomAnimEnabled)
        if (compressEnabled) {
            model.setCompressEngine(compressEngine)
        }
        if (cropEnabled) {
            model.setCropEngine(cropEngine)
        }
        model.forResult(188)
    }

    /**
     * Inner class, so it reads aspectRatioX and aspectRatioY when cropping starts rather than when
     * the gallery opens; changes made in between still apply.
     */
    inner class CropEngineHolder : CropFileEngine {
        override fun onStartCrop(
            fragment: Fragment?,
            currentLocalMedia: Uri?,
            destinationUri: Uri?,
            dataSource: ArrayList<String>?,
            requestCode: Int
        ) {
            // Both URIs and the fragment must be non-null here, or the !! throws a
            // NullPointerException.
            val uCrop = UCrop.of(currentLocalMedia!!, destinationUri!!)
            uCrop.setImageEngine(UCropImageEngineImpl())
            val options = UCrop.Options()
            options.setShowCropGrid(true)
            options.setShowCropFrame(true)
            options.withAspectRatio(aspectRatioX, aspectRatioY)
            uCrop.withOptions(options)
            uCrop.start(fragment!!.requireActivity(), fragment, requestCode)
        }

        private inner class UCropImageEngineImpl : UCropImageEngine {
            override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
                // Loads nothing when the context or view is null, or when the url is null or
                // empty.
                if (context == null || imageView == null || url.isNullOrEmpty()) return
                Glide.with(context).load(url).into(imageView)
            }

            /**
             * The passed context is not used; Glide loads with OkDownloadProvider.context, sized to
             * maxWidth by maxHeight.
             */
            override fun loadImage(context: Context?, imageUri: Uri?, maxWidth: Int, maxHeight: Int, call: UCropImageEngine.OnCallbackListener<Bitmap>?) {
                Glide.with(OkDownloadProvider.context).asBitmap()
                    .override(maxWidth, maxHeight)
                    .load(imageUri)
                    .into(object : ImageTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {
                        // Nothing to release, because the bitmap is handed to call rather than
                        // kept.
                        override fun onLoadCleared(placeholder: Drawable?) = Unit

                        override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
                            if (call != null) {
                                call.onCall(resource)
                            }
                        }

                        // A failed load reports null through call; when call is null, both
                        // outcomes are dropped.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (call != null) {
                                call.onCall(null)
                            }
                        }
                    })
            }
        }
    }
}
