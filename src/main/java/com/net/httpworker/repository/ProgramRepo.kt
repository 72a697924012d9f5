/*
 * Builds request bodies for program-guide and point-record calls and subscribes the caller's
 * observer to each resulting stream. Each method fills a BillingLogPayload with named fields,
 * turns it into a request body and passes it to the lazily created ProgramApi service. The stream
 * is then wrapped by RxSchedulers.applySchedulers and subscribed only if the service returned one.
 */
package com.net.httpworker.repository

import android.support.v4.media.RxSchedulers
import app.api.ProgramApi
import billing.BillingLogPayload
import threads.ThreadPools
import com.net.httpworker.entity.ProgramList
import java.util.concurrent.ThreadPoolExecutor
import network.RetrofitClient
import rx.ResponseObserver

object ProgramRepo {

    /**
     * Created on first access, and also creates the shared RetrofitClient.instance if no
     * repository has made it yet.
     */
    val service: ProgramApi by lazy {
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.createService(ProgramApi::class.java)
    }

    fun fetchProgramList(anchorId: Int, observer: ResponseObserver<ProgramList>) {
        val params = BillingLogPayload()
        params.putField("anchor_id", anchorId)
        val observable = service.getProgramGuides(params.toRequestBody())
        // A null stream means no request is made and the observer never gets a callback.
        if (observable != null) {
            val executor: ThreadPoolExecutor = ThreadPools.executor
            RxSchedulers.applySchedulers(observable)?.subscribe(observer)
        }
    }

    fun sendPointRecord(programId: Int, anchorId: Int, diamonds: Int, pointType: String, project: String, observer: ResponseObserver<Any>) {
        val params = BillingLogPayload()
        params.putField("program_id", programId)
        params.putField("anchor_id", anchorId)
        params.putField("diamonds", diamonds)
        params.putField("point_type", pointType)
        params.putField("project", project)
        val observable = service.addOrderN(params.toRequestBody())
        if (observable != null) {
            val executor: ThreadPoolExecutor = ThreadPools.executor
            RxSchedulers.applySchedulers(observable)?.subscribe(observer)
        }
    }

}
