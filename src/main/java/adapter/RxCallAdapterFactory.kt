package adapter

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** Lets the API interfaces return RxJava2 Observables; the request runs on the subscribing thread. */
class RxCallAdapterFactory : CallAdapter.Factory() {
    private val rxJava2 = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        rxJava2.get(returnType, annotations, retrofit)
}
