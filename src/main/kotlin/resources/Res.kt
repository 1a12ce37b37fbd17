// The resource accessors that the older onboarding view model names, joined to the app's R.
package resources

import com.solderen.mqttclient.R

object Res {
    object string
}

val Res.string.on_broker_load_error: Int get() = R.string.on_broker_load_error
