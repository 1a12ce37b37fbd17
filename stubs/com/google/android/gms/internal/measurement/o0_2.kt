// Stand-in for Firebase Analytics' client action (not served): kind 0 sets the user id.
package com.google.android.gms.internal.measurement

class o0_2(private val client: j0_2, private val value: String, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) client.userId = value
    }
}
