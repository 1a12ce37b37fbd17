package app.notification

/** One way a matched condition notifies (action, blink, push or sound). */
sealed interface Notifications {
    val id: Long
}
