/*
 * Binds each program row as either a call entry or a priced entry with an optional unlock
 * countdown. In chat mode every row shows the call label and icon. Otherwise, once setTempTime has
 * given a reference instant, a row whose second count is still positive shows a lock. An Rx ticker
 * then rewrites that row's price text as mm:ss each second and switches it to the price and coin
 * icon at zero. Timers are kept per price view, so a rebind of the same view stops its old timer,
 * and cancelCountDown stops them all.
 */
package com.cb.buzzprogramkit

import android.content.Context
import android.os.SystemClock
import android.support.v4.media.RxSchedulers
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.liulishuo.okdownload.OkDownloadProvider
import com.net.httpworker.entity.ProgramList
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ProgramListAdapter(
    context: Context,
    val isChatting: Boolean
) : BaseRVAdapter<ProgramList>(context) {
    /**
     * Reference elapsedRealtime from which each row's second count is measured; while it is null
     * no countdown branch runs and the price text is left untouched.
     */
    private var tempTime: Long? = null
    private var disposable: Disposable? = null
    /**
     * Running timers keyed by the price view's hash code, so a recycled view maps to the timer
     * last started on it rather than to a row position.
     */
    private var countDownMap: SparseArray<Disposable>? = SparseArray()
    /** Each row's unlock moment (elapsedRealtime), fixed at the row's first bind. */
    private val unlockAt = SparseArray<Long>()
    private var listener: OnItemClickListener? = null

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setTempTime(time: Long) {
        tempTime = time
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_program_list
    }

    override fun onBindItemView(holder: SuperViewHolder?, i: Int) {
        val item = mList[i]
        var programTv = holder?.getView<TextView>(R.id.program_tv)
        var priceTv: TextView? = holder?.getView(R.id.price_tv)
        var placePayBtn: LinearLayout? = holder?.getView(R.id.place_pay_btn)
        var ivIcon: ImageView? = holder?.getView(R.id.iv_icon)

        if (isChatting) {
            priceTv?.setText(OkDownloadProvider.context.getString(R.string.str_call))
            ivIcon?.setImageResource(R.drawable.ic_call)
        }else{
            tempTime?.let {elapsedRealtime->
                countDownMap?.get(priceTv.hashCode())?.dispose()
                // At the first bind item.second still counts from tempTime; a later bind counts
                // from that moment whether or not the row's timer ran meanwhile. Partial seconds
                // count as whole ones: 90 with 30,500 ms gone leaves 60.
                val end = unlockAt.get(i) ?: (tempTime!! + item.second * 1000L).also { unlockAt.put(i, it) }
                // Writes the remaining seconds back into the item, and the dialog's click handler
                // reads that value to choose between unlocking and ordering.
                item.second = ((end - SystemClock.elapsedRealtime() + 999) / 1000).toInt()
                if (item.second <= 0) {
                    showNormalView(priceTv, item, ivIcon, placePayBtn)
                }else{
                    ivIcon?.setImageResource(R.drawable.ic_dia_lock)
                    placePayBtn?.setBackgroundResource(R.drawable.btn_program_call)
                    // The interval fires its first tick at once, so the first text shown is one
                    // below the computed count: 60 remaining appears as 00:59.
                    disposable = RxSchedulers.applySchedulers(Observable.interval(0, 1, TimeUnit.SECONDS))
                        .subscribe { aLong ->

                            item.second-=1

                            if (item.second>0){
                                // UTC keeps the local offset out of the formatted time; only
                                // minutes and seconds are shown, so 125 gives 02:05 and a count of
                                // an hour or more wraps.
                                priceTv?.text = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date((item.second.toString()).toLong() * 1000L))
                            }

                            // The row reverts to the price only at exactly 0, and the timer is
                            // disposed there so no later ticks run.
                            if (item.second==0){
                                countDownMap?.get(priceTv.hashCode())?.dispose()
                                showNormalView(priceTv, item, ivIcon, placePayBtn)
                            }


                        }
                    // Replaces any earlier entry for this view, whose timer was already disposed
                    // above.
                    countDownMap?.put(priceTv.hashCode(), disposable)
                }
            }
        }
        programTv?.text = item.programName
        // Set anew on each bind so the listener receives the item this view currently shows.
        placePayBtn?.setOnClickListener {
            listener?.onItemClick(it,item)

        }
    }

    private fun showNormalView(
        priceTv: TextView?,
        item: ProgramList,
        ivIcon: ImageView?,
        placePayBtn: LinearLayout?
    ) {
        priceTv?.text = item.programPrice.toString()
        ivIcon?.setImageResource(R.drawable.ic_comm_coins)
        placePayBtn?.setBackgroundResource(R.drawable.btn_program_pay)
    }

    /**
     * Disposes each stored timer that is still running and leaves the entries in the map; the
     * dialog calls this when it is dismissed.
     */
    fun cancelCountDown() {

        countDownMap?.let {
            val size = it.size()
            if (size > 0) {
                var i = 0
                while (true) {
                    val key = it.keyAt(i)
                    val disposable = it.valueAt(i)
                    if (!disposable.isDisposed) {
                        disposable.dispose()
                    }
                    val ii = i + 1
                    if (ii >= size) break
                    i = ii

                }
            }
        }

    }

    interface OnItemClickListener {
        fun onItemClick(view: View, item:ProgramList);

    }


}
