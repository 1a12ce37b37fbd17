package app.common

import javax.inject.Inject

/**
 * ExecutionConditionsQuery's deep-link dependency. The app calls no member of it: the notification
 * deep link (app://mqttclient.example/<widget id>/<property id>) is built in
 * NotificationPushCollector.
 */
class DeeplinkFactory @Inject constructor()
