/*
 * Gson envelope for HTTP replies that maps success, error_code and error_message, with data left
 * null when absent.
 */
package com.library.common.http

import com.google.gson.annotations.SerializedName

class BaseResponse<T> {

    @SerializedName("success")
    var isSuccess = false

    @SerializedName("error_code")
    var errorCode: String = ""


    @SerializedName("error_message")
    var errorMsg: String = ""

    var data: T? = null

}
