package app.ads

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Reads the values of the remote configuration (FirebaseRemoteConfig). */
object RemoteSettings {
    fun instance(): RemoteSettings = this

    /** The value of the key as a number; a missing or non-numeric value reads as 0, as Remote Config's default. */
    fun getLong(key: String): Long = FirebaseRemoteConfig.getInstance().getString(key).toLongOrNull() ?: 0L
}
