// Stand-in for Firebase Remote Config's activate step (not served): activates the fetched values.
package A7

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class b_2(private val config: FirebaseRemoteConfig) : SuccessContinuation<Void?, Boolean> {
    override fun then(result: Void?): Task<Boolean> = Tasks.forResult(config.activate())
}
