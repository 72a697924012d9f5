package liststate

import mvp.BaseView

/**
 * Screen fed by ListStatePresenter: the loaded data, then the empty or network-error state, then
 * the end of the request.
 */
interface ListStateView<T> : BaseView {
    fun onDataLoadSuccess(data: T?)
    fun onEmptyView()
    fun onNetError()
    fun onRequestFinish()
}
