// Stand-in for Firebase Analytics' measurement API (Firebase is not served): holds the measurement
// client and keeps the listeners registered with it.
package app.measurement

import app.events.ListenerBinding
import com.google.android.gms.internal.measurement.j0_2

class MeasurementApi(@JvmField val client: j0_2) {
    val listeners = ArrayList<ListenerBinding>()

    fun registerListener(listener: ListenerBinding) {
        listeners.add(listener)
    }
}
