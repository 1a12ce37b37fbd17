// Stand-in for Firebase Analytics' measurement client (not served): keeps the user id, user
// properties and events that it is given, and sends nothing.
package com.google.android.gms.internal.measurement

import android.os.Bundle

class j0_2 {
    @JvmField var userId: String? = null
    val userProperties = HashMap<String, String>()
    val events = ArrayList<Pair<String, Bundle>>()

    /** Runs an action on the client. */
    fun e(action: Runnable) = action.run()
}
