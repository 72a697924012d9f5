package com.library.common.http

import i8.b_2

/**
 * Response envelope. Fields start as false, empty strings and null data.
 */
class BaseResponse<T : Any> {

    @b_2("success")
    var isSuccess = false

    @b_2("error_code")
    var errorCode: String = ""


    @b_2("error_message")
    var errorMsg: String = ""

    var data: T? = null

}
