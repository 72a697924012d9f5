/*
 * Forwards one story request's response to the holder's current listener, echoing the request key
 * and value back on success. The listener is read only when the response arrives, so replacing or
 * clearing it beforehand redirects or drops the result.
 */
package app.story

import app.action.Logger
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.StoryRespond
import rx.ResponseObserver

class StoryRequestCallback(
    val holder: StoryCallbackHolder,
    val requestKey: String,
    val requestValue: String
) : ResponseObserver<StoryRespond>() {
    override fun onFailure(e: Throwable?) {
        holder.listener?.onFailed()
    }

    override fun onSuccess(baseResponse: BaseResponse<StoryRespond>?) {
        // Success requires a non-null response with its success flag set and non-null data;
        // otherwise the error code is shown before onFailed.
        if (baseResponse != null && baseResponse.isSuccess && baseResponse.data != null) {
            val data = baseResponse.data
            val isFinish = data!!.isFinish
            holder.listener?.onSucceeded(requestKey, requestValue)
            return
        }
        Logger.getInstance().showErrorCode(baseResponse!!.errorCode)
        holder.listener?.onFailed()
    }
}
