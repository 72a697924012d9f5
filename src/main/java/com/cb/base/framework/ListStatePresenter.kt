/*
 * Runs the request given through setRequest when start fires and turns the result into list-state
 * callbacks on the view. setRequest must come before the lifecycle create event, since start reads
 * the request then. Both outcomes end with onRequestFinish.
 */
package com.cb.base.framework

import com.library.common.http.BaseResponse
import io.reactivex.Observable
import liststate.ListStateView
import rx.RequestBinder
import rx.ResponseObserver

class ListStatePresenter<T> : BaseUIPresenter<ListStateView<T>>() {
    private val model : RequestBinder by lazy { RequestBinder() }
    private var request: PagedRequest<T>? = null

    fun setRequest(request: PagedRequest<T>?) {
        this.request = request
    }

    override fun onDetach() {
        // With the request gone, later callbacks skip the count checks.
        request = null
    }

    override fun start() {
        model.subscribeWithCallback(request?.getRequest(), lifecycle,object : ResponseObserver<T>(){
            override fun onSuccess(response: BaseResponse<T>?) {
                view?.onDataLoadSuccess(response?.data)
                request?.let {
                    // The count is read after onDataLoadSuccess; an empty first page gives 0,
                    // which shows the empty view.
                    if (it.getDataCount() <= 0) {
                        view?.onEmptyView()
                    }
                }
                view?.onRequestFinish()
            }

            override fun onFailure(e: Throwable?) {
                request?.let {
                    // If earlier pages are loaded (count above 0), a failure leaves them shown
                    // instead of the error view.
                    if (it.getDataCount() <= 0) {
                        view?.onNetError()
                    }
                }
                view?.onRequestFinish()
            }
        })
    }

    interface PagedRequest<T> {
        fun getRequest(): Observable<BaseResponse<T>>?
        fun getDataCount(): Int
    }
}
