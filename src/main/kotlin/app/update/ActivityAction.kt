package app.update

import com.solderen.mqttclient.presentation.screen.host.MainActivity

/** An update action on the activity; kind 3 installs the downloaded update. */
class ActivityAction(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 3) activity.appUpdateManager.completeUpdate()
    }
}

typealias UpdateAction = ActivityAction
