// Stand-in for the Gservices change observer of the measurement internals (not served): a change
// marks the cache dirty.
package G0

import android.database.ContentObserver
import com.google.android.gms.internal.measurement.D1_2

class x1_2(private val kind: Int, private val cache: D1_2) : ContentObserver(null) {
    override fun onChange(selfChange: Boolean) {
        cache.a.set(true)
    }
}
