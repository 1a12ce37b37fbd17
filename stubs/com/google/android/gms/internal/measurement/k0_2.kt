// Stand-in for Firebase Analytics' log-event action (not served): kind 2 keeps the event on the client.
package com.google.android.gms.internal.measurement

import android.os.Bundle

class k0_2(
    private val client: j0_2,
    private val origin: String?,
    private val name: String,
    private val params: Bundle,
    private val fromApp: Boolean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 2) client.events.add(name to params)
    }
}
