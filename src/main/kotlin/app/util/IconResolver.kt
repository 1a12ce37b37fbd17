package app.util

import app.model.Icon2

object IconResolver {
    /**
     * The drawable of a property icon for a notification's small icon. The resources hold no
     * per-icon drawables, so there is none and NotificationHelper uses its default icon.
     */
    fun resolve(icon: Icon2): Int? = null
}
