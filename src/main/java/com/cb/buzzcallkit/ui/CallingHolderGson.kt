/*
 * Supplies a new default Gson instance each time it is invoked.
 */
package com.cb.buzzcallkit.ui

import com.google.gson.Gson

object CallingHolderGson : () -> Gson {
    override fun invoke(): Gson {
        return Gson()
    }
}
