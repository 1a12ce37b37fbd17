package e1

import android.view.View

/**
 * The focus node of a View hosted in Compose (internal in Compose): [host] is the hosted view,
 * [owner] the Compose view holding it, [o] the child that last had focus.
 */
class l_2(@JvmField val host: View, @JvmField val owner: View) {
    @JvmField var o: View? = null
}
