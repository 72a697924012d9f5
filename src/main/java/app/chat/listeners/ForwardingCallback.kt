/*
 * Adapts one held object to several unrelated callback interfaces. Each method casts target to the
 * one type that method needs and forwards the call to it. An instance therefore works only through
 * the callback that matches the object it was built with, and any other method throws
 * ClassCastException at its cast. No state is kept besides target.
 */
package app.chat.listeners

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.cb.base.adapter.BaseRVAdapter
import com.cb.buzzbaseres.MultipleView
import com.cb.buzzimkit.ui.FriendFragment
import com.cb.buzzstoreui.coin.DiamondsActivity
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.Utils
import com.net.httpworker.entity.Product
import persistence.EventDatabase
import persistence.StoreAction
import synchronization.SyncGuard

class ForwardingCallback(val target: Any) :
    EventDatabase.Mapper, MultipleView.RefreshListener, SyncGuard.CriticalSection,
    EventDatabase.Producer, BaseRVAdapter.ItemSelectedListener,
    Continuation<Any?, Any?> {
    /**
     * Reads every remaining cursor row, with column 0 as an int and column 1 as a string, and
     * records each row as a dropped event with reason MESSAGE_TOO_OLD. It always returns null.
     */
    override fun apply(param: Any): Any? {
        target as EventDatabase
        param as Cursor
        while(param.moveToNext()) {
            val seq = param.getInt(0)
            val agentAppHash = param.getString(1)
            target.recordEventsDropped(seq, LogEventDropped.Reason.MESSAGE_TOO_OLD, agentAppHash)
        }

        return null;
    }

    @Suppress("UNCHECKED_CAST")
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>) {
        // Generic arguments are erased, so only the Function2 type is checked here.
        target as Function2<Int, MutableList<SkuDetails>, *>
        val singleResult = billingResult
        val responseCode = singleResult.a
        // Both branches call target with the same code and list; a code of 0 only adds a printed
        // line per item.
        if (responseCode == 0) {
            for (skuDetails in skuDetailsList) {
                println("skuDetailsList: " + skuDetails.c)
            }
            target.invoke(singleResult.a, skuDetailsList)
        } else target.invoke(responseCode, skuDetailsList)
    }

    override fun onRefresh() {
        target as FriendFragment
        FriendFragment.refreshFriendList(target)
    }


    /**
     * Opens a transaction on the database, which the caller must end, and returns null.
     */
    override fun startTransaction(): Any? {
        target as SQLiteDatabase
        target.beginTransaction();
        return null;
    }


    override fun onProductSelected(result: Int, details: Any?) {
        target as DiamondsActivity

        // A null details, or one that is not a Product, throws at the cast.
        DiamondsActivity.onProductPicked(
            target, result, details as Product
        )
    }

    override fun execute(): Any? {
        target as StoreAction
        return target.perform();
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        target as TaskCompletionSource<Any?>
        return Utils.b(target, task);
    }
}
