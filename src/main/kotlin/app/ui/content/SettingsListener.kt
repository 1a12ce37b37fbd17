package app.ui.content

import androidx.navigation.NavOptions

/**
 * The navigation options that go with a command's destination.
 */
typealias SettingsListener = NavOptions
