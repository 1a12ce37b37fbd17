package app.notification

import kotlinx.serialization.Serializable

/**
 * These defaults must match the values the serializer skips and the seen-mask constructor
 * restores.
 */
@Serializable(with = NotificationBySoundSerializer::class)
data class NotificationBySound(
	override val id: Long = 0,
	val soundPath: String = "",
	val enabled: Boolean = true
) : Notifications {

	// Used by the serializer: fields whose bit is not set in seenMask take their defaults
	constructor(seenMask: Int, id: Long, soundPath: String, enabled: Boolean) : this(
		if ((seenMask and 1) == 0) 0L else id,
		if ((seenMask and 2) == 0) "" else soundPath,
		if ((seenMask and 4) == 0) true else enabled,
	)
}
