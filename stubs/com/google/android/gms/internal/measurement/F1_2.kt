// Stand-in for the Gservices content address of the measurement internals (not served).
package com.google.android.gms.internal.measurement

import android.net.Uri

object F1_2 {
    @JvmField val a: Uri = Uri.EMPTY
}
