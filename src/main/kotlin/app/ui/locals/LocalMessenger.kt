package app.ui.locals

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.staticCompositionLocalOf

/** The screen's snackbar, where short messages are shown; none outside a screen that gives one. */
val LocalMessenger = staticCompositionLocalOf<SnackbarHostState?> { null }
