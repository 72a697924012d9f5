/*
 * Concrete WebPayBridge that adds nothing, so the abstract bridge can be instantiated.
 */
package pay.webview

import com.cb.pay.WebviewPayActivity

class DefaultPayBridge(activity: WebviewPayActivity) : WebPayBridge(activity)
