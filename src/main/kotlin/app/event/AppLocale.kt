package app.event

import com.solderen.mqttclient.R

/** The condition editor's string resources. */
object AppLocale {
    val EXECUTION_CONDITION_TITLE_RES: Int get() = R.string.notification_editor_title
}
