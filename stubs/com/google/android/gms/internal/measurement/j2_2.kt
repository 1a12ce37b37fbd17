// Stand-in for the Gservices queries of the measurement internals (not served): with no Gservices
// provider, the bulk load finds nothing and each key reads as absent.
package com.google.android.gms.internal.measurement

import android.content.ContentResolver

class j2_2(private val kind: Int) {
    companion object {
        @JvmStatic
        fun e(resolver: ContentResolver, prefixes: Array<String>, mapper: j2_2): HashMap<String, String?> = HashMap()

        @JvmStatic
        @Throws(zzhd::class)
        fun d(resolver: ContentResolver, key: String): String? = null
    }
}
