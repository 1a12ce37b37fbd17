// Stand-in for Firebase Remote Config, which is not served here: it keeps the settings and the fetch
// requests that the app gives it and serves the values it has activated. No server is asked, so a
// fetch brings no values and every key reads as the empty string.
package com.google.firebase.remoteconfig

import B7.j
import java.util.concurrent.Executor

class FirebaseRemoteConfig private constructor() {
    /** The background executor of the app's setup calls; runs each task on the calling thread. */
    @JvmField val b: Executor = Executor { it.run() }

    /** The fetch handler. */
    @JvmField val e = j()

    @JvmField var minimumFetchIntervalInSeconds = j.i

    @JvmField val activated = HashMap<String, String>()

    fun activate(): Boolean {
        activated.putAll(e.fetched)
        return true
    }

    fun getString(key: String): String = activated[key] ?: ""

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic fun getInstance(): FirebaseRemoteConfig = shared
    }
}
