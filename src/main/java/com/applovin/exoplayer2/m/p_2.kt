/*
 * Forwards calls from ten callback interfaces to a single `target`, casting it to the type each
 * method needs and delegating the call. Only the method that matches the actual target type can
 * run; the others throw ClassCastException. The one larger body, onConfirm, handles a refusal on
 * the call screen. It may show an ad, resets the call button and disposes a stored subscription,
 * then cancels, finishes or refuses the call depending on the call manager's state.
 */
package com.applovin.exoplayer2.m

import android.view.Display
import android.view.View
import app.call.callback.RefuseCallCallback
import com.cb.base.adapter.BaseQuickAdapter
import com.cb.buzzbaseres.AppAlertDialog
import com.cb.buzzbaseres.MultipleView
import com.cb.buzzcallkit.CommonCallManager
import com.cb.buzzcallkit.ui.CallActivity
import com.cb.buzzhomeui.adapter.CountryAdapter
import com.cb.buzzimkit.ui.LikeMeFragment
import com.cb.buzzstoreui.card.PaymentCardDialog
import com.cb.buzzugcui.GenderDialog
import com.cb.call.R
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.util.ListenerSet
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import billing.BillingLogPayload as ParamsBuilder
import guard.LockGuard
import io.reactivex.disposables.Disposable
import com.cb.buzzhomeui.adapter.OnItemClickListener
import scheduling.PendingWorkInitializer

class p_2(@JvmField val target: Any) : m_2.b_2.a_2, AppAlertDialog.OnConfirmListener, CountryAdapter.OnCountryClickListener,
    MultipleView.OnRefreshListener, OnItemClickListener, GenderDialog.OnConfirmListener, LockGuard.Work,
    ProgressiveMediaExtractor.Factory, Deferred.DeferredHandler<Any?>, ListenerSet.Event<Any?> {
    /**
     * Each active context from the event store is handed to the scheduler with a second argument
     * of 1. The method then returns null because the work produces no value.
     */
    override fun execute(): Any? {
        val initializer = target as PendingWorkInitializer
        for (context in initializer.eventStore.loadActiveContexts()) {
            initializer.workScheduler.schedule(context, 1)
        }
        return null
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = PaymentCardDialog.onCardProductClick(target as PaymentCardDialog, adapter, view, position)
    override fun createProgressiveMediaExtractor(): ProgressiveMediaExtractor = ProgressiveMediaSource.Factory.b((target as ExtractorsFactory))
    override fun handle(provider: Provider<Any?>) = AnalyticsDeferredProxy.a((target as AnalyticsDeferredProxy), provider)
    override fun invoke(o: Any?) = AnalyticsCollector.p((target as AnalyticsListener.EventTime), (o as AnalyticsListener))
    override fun onDefaultDisplayChanged(display: Display?) = m_2.a((target as m_2), display)
    override fun onConfirm() {
        val activity = target as CallActivity
        // The ad is shown only when the presenter exists and reports isShowAd; a null presenter
        // counts as false.
        if (activity.presenter?.isShowAd == true) {
            activity.showAd()
        }
        activity.aboutCallBtn(false)
        val manager = CommonCallManager.getInstance()
        // Any subscription stored under this key is disposed before the call is ended. A missing
        // entry yields null and is skipped.
        val disposable = manager.getDisposableMap()["story_user_not_operation"] as Disposable?
        disposable?.dispose()
        // When this side placed the call, the call is cancelled.
        if (manager.isCaller()) {
            manager.cancelCall()
        } else if (manager.isCaller()) {
            manager.showToast(manager.getContext().getString(R.string.not_refuse_call))
            manager.callView?.aboutCallBtn(true)
        } else if (manager.getChannelName().isNullOrEmpty()) {
            manager.clearCall()
            manager.finishCall("refused(),channel is null", false)
        } else {
            // Otherwise the refusal goes to the server as a request body holding the channel name.
            // The reply is handled by RefuseCallCallback and is tied to the model's lifecycle.
            val callModel = manager.getCallModel()
            val channelName = manager.getChannelName()
            val callback = RefuseCallCallback(manager)
            val params = ParamsBuilder()
            params.putField("channel_name", channelName)
            callModel.subscribeWithCallback(callModel.callService.refuseCall(params.toRequestBody()), callModel.lifecycle, callback)
        }
    }
    override fun onRefresh2() = LikeMeFragment.autoRefreshList((target as LikeMeFragment))
}
