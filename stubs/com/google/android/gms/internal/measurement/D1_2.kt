// Stand-in for the Gservices value cache of the measurement internals (not served): the maps the
// merged lookup reads and writes, the dirty flag a, the generation token g and the bulk-load prefixes i.
package com.google.android.gms.internal.measurement

import java.util.concurrent.atomic.AtomicBoolean

class D1_2 {
    @JvmField val a = AtomicBoolean()
    @JvmField var b: HashMap<String, String?> = HashMap()
    @JvmField val c = HashMap<String, Any?>()
    @JvmField val d = HashMap<String, Any?>()
    @JvmField val e = HashMap<String, Any?>()
    @JvmField val f = HashMap<String, Any?>()
    @JvmField var g: Any = Any()
    @JvmField var h = false
    @JvmField var i: Array<String> = emptyArray()

    companion object {
        val a: D1_2 get() = cache
    }
}

private val cache = D1_2()
