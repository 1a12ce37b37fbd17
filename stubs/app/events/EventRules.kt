// Stand-in for Firebase Analytics' event checks (Firebase is not served): an origin must be named,
// every event with a params bundle passes.
package app.events

import android.os.Bundle

object EventRules {
    @JvmStatic fun isValidOrigin(origin: String?): Boolean = !origin.isNullOrEmpty()

    @JvmStatic fun hasValidParams(params: Bundle?, name: String?): Boolean = params != null && !name.isNullOrEmpty()

    @JvmStatic fun isEventAllowed(origin: String?, name: String?, params: Bundle?): Boolean = true
}
