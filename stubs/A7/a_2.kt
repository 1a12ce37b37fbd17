// Stand-in for Firebase Remote Config's settings task (not served): kind 0 keeps the given settings.
package A7

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.Callable

class a_2(private val config: FirebaseRemoteConfig, private val kind: Int, private val settings: f_2) :
    Callable<Void?> {
    override fun call(): Void? {
        if (kind == 0) {
            config.minimumFetchIntervalInSeconds = settings.a
            // As the real settings step does, the interval goes to the metadata that a fetch reads.
            config.e.g.a.longs["minimum_fetch_interval_in_seconds"] = settings.a
        }
        return null
    }
}
