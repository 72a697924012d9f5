/*
 * Calls a() on the InstrumentData only when a Graph callback has no error and its body reports
 * success as true.
 */
package app.instrument

import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentData
import n4.ApiResponse
import org.json.JSONException

class InstrumentResponseHandler(
    private val instrumentData: InstrumentData
) : GraphRequest.b_2 {

    override fun b(response: ApiResponse) {
        try {
            if (response.error != null) return

            // A null body counts as false; a missing success key throws JSONException, which is
            // ignored.
            val success = response.body?.getBoolean("success") ?: false
            if (success) {
                instrumentData.a()
            }
        } catch (e: JSONException) {
            // 忽略解析异常
        }
    }
}
