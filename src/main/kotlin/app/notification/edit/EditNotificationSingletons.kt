package app.notification.edit

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.util2.HeaderText

/** The condition editor's fixed parts. */
object EditNotificationSingletons {
    /** What shows over the form while it is stored. */
    @JvmField
    val progressOverlay: @Composable AnimatedVisibilityScope.() -> Unit = { HeaderText(null) }
}
