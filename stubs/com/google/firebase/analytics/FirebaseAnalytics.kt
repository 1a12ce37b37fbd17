// Stand-in for Firebase Analytics (not served): hands each event and user property to its
// measurement client, which keeps them.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.internal.measurement.j0_2

class FirebaseAnalytics private constructor(@JvmField val a: j0_2) {
    fun logEvent(name: String, params: Bundle?) {
        a.events.add(name to (params ?: Bundle()))
    }

    fun setUserProperty(name: String, value: String?) {
        if (value == null) a.userProperties.remove(name) else a.userProperties[name] = value
    }

    companion object {
        private val shared by lazy { FirebaseAnalytics(j0_2()) }

        @JvmStatic fun getInstance(context: Context): FirebaseAnalytics = shared
    }
}
