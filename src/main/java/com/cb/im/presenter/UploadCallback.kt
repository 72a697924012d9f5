package com.cb.im.presenter

/** Outcome of uploading a chat message's media file: the file's URL, or a failure. */
interface UploadCallback {
    fun onSuccess(url: String)

    fun onFailure()
}
