package pay.webview

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.cb.pay.PayClient
import com.cb.pay.WebviewPayActivity

/**
 * Hands a URL of a pay app's scheme (one the page registered) to that app; "No related app found"
 * when none takes it.
 */
fun WebviewPayActivity.startExternalPayApp(url: String?) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(this, "No related app found", Toast.LENGTH_LONG).show()
    }
}

/**
 * The page's pay result goes to PayClient's listeners, then the checkout closes.
 */
fun WebviewPayActivity.parsePayResult(json: String) {
    PayClient.getInstance().handleResult(json)
    finish()
}
