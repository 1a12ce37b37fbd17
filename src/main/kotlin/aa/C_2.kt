/*
 * Gives static access to the FirebaseRemoteConfig singleton instance.
 */
package aa

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** R8-merged statics: N = FirebaseRemoteConfig.getInstance. */
object C_2 {
    @JvmStatic fun N(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
