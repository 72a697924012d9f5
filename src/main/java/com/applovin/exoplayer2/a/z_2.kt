/*
 * Wraps one object n and implements many callback interfaces; each method casts n to the type it
 * needs. Beyond plain forwarding, it clears dropped-event rows and records the upload time. It
 * filters out pending purchases and passes the rest to a three-argument function. It builds a
 * compressor from mixed path, file and URI inputs and queues one task per image on a serial
 * executor.
 */
package com.applovin.exoplayer2.a

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.AsyncTask
import app.action.CompressCallback
import app.action.PictureSelectHelper
import com.android.billingclient.api.Purchase
import com.cb.buzzbaseres.MultipleView
import com.cb.buzzhomeui.adapter.PopupCountryAdapter
import com.cb.buzzhomeui.fragment.HotFragment
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.ui.view.gridpager.GridViewPagerBuzz
import compress.CompressTask
import compress.Compressor
import compress.FileSource
import compress.ImageSource
import compress.PathSource
import compress.UriSource
import java.io.File
import org.json.JSONObject
import persistence.EventDatabase
import persistence.EventDbHelper
import scheduling.TranslationScheduler
import sync.TaskExecutor

class z_2(@JvmField val n: Any?): com.applovin.exoplayer2.l.p_2.a_2<Any?>, GridViewPagerBuzz.Callback, PopupCountryAdapter.OnItemClickListener, MultipleView.RefreshListener, TaskExecutor.Action<Any?>, EventDatabase.DatabaseProvider<Any?>, EventDatabase.DbFunction<Any?, Any?>, DrmSessionManagerProvider, CompressFileEngine {

  override fun invoke(p1: Any?) {
    a_2.c0(n as b_2.a_2, p1 as b_2?)
  }

  override fun apply(p0: Any?): Void? {
    val store = n as EventDatabase
    val database = p0 as SQLiteDatabase
    // Empties the dropped-event table before the upload time is recorded; the method always
    // returns null.
    database.compileStatement("DELETE FROM log_event_dropped")
      .execute()
    // The clock value is written straight into the SQL text.
    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=${store.clock.getTime()}")
      .execute()
    return null
  }

  @Suppress("UNCHECKED_CAST")
  fun c(billingResult: com.android.billingclient.api.c_2, purchasesList: List<Any?>) {
    val block = n as Function3<Any?, Any?, Any?, Any?>
    // Response code 0 is the only case handled; any other code drops the list without calling the
    // function.
    if (billingResult.a == 0) {
      val purchased = ArrayList<Any?>()
      for (item in purchasesList) {
        val json: JSONObject = (item as Purchase).c
        // purchaseState 4 marks a pending purchase; only completed ones are passed on
        val state = if (json.optInt("purchaseState", 1) != 4) 1 else 2
        if (state == 1) {
          purchased.add(item)
        }
      }
      // For each kept purchase, the function receives b(), the accountId from a() or null, and the
      // field a.
      for (item in purchased.toMutableList()) {
        val purchase = item as Purchase
        val token = purchase.b()
        val accountIds = purchase.a()
        block.invoke(token, accountIds?.accountId, purchase.a)
      }
    }
  }

  override fun onStartCompress(context: Context?, source: ArrayList<Any>?, call: OnKeyValueResultCallbackListener?) {
    val compressHelper = n as PictureSelectHelper
    val builder = Compressor.Builder(context)
    // Starts at -1 so the first source gets index 0; the index records each input's position in
    // the list.
    var i = -1
    // A null source list throws NullPointerException here.
    source!!.forEach {
      i++
      when (it) {
        is String -> {
          builder.sources.add(PathSource(it, i))
        }
        is File -> {
          builder.sources.add(FileSource(it, i))
        }
        is Uri -> {
          builder.sources.add(UriSource(builder, it, i))
        }
        else -> {
          // Any other element type aborts the whole call, and sources already added are never
          // compressed.
          throw IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap")
        }
      }
    }
    builder.compressQuality = compressHelper.compressQuality
    builder.listener = CompressCallback(call)
    val compressor = Compressor(builder)
    val builderContext = builder.context
    val sources = compressor.sources
    // An empty list reports an error to the listener instead of queuing work.
    if (sources != null && sources.size != 0) {
      val iterator = compressor.sources.iterator()
      while (iterator.hasNext()) {
        val imageSource = iterator.next() as ImageSource
        // SERIAL_EXECUTOR runs the tasks one at a time, in the order they are submitted.
        AsyncTask.SERIAL_EXECUTOR.execute(CompressTask(compressor, builderContext, imageSource))
        // Each source is removed from the compressor's list once it has been queued.
        iterator.remove()
      }
    } else {
      compressor.listener?.onError("", NullPointerException("image file cannot be null"))
    }
  }

  override fun onRefresh2() {
    HotFragment.refreshAndHideEmptyView(n as HotFragment)
  }

  override fun getWritableDb(): SQLiteDatabase {
    return (n as EventDbHelper).writableDatabase
  }

  override fun execute(): Void? {
    (n as TranslationScheduler).store.reset()
    return null
  }

  override fun get(mediaItem: MediaItem): DrmSessionManager {
    return DashMediaSource.Factory.a(n as DrmSessionManager, mediaItem)
  }
}
