/*
 * Gives interface users a DEFAULT handle to the RouterHelper object.
 */
package arouter.util

interface RouterProvider {

    companion object {
        @JvmField
        val DEFAULT: RouterHelper = RouterHelper
    }
}
