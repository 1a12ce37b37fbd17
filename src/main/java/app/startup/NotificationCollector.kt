/*
 * Suspends while collecting the settings flow, handing each value to a
 * NotificationPermissionCollector built from the context, notification manager, action and both
 * state holders.
 */
package app.startup

import runtime.MutableStateHolder
import android.app.NotificationManager
import android.content.Context
import app.flow.SettingsFlow
import functions.Action

suspend fun NotificationCollector(
    settingsFlow: SettingsFlow,
    context: Context,
    notificationManager: NotificationManager,
    productInfo: Action,
    menu0: MutableStateHolder,
    menu1: MutableStateHolder
) {
    settingsFlow.collect(NotificationPermissionCollector(context, notificationManager, productInfo, menu0, menu1))
}
