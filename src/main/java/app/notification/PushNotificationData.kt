/*
 * Immutable holder of the values for one push notification; icon and URI may be null.
 */
package app.notification

import android.net.Uri

data class PushNotificationData(
	val id: Int,
	val notificationText: String,
	val notificationChannelName: String,
	val smallIcon: Int?,
	val uri: Uri?
)
