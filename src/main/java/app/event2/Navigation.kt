/*
 * UI event wrapping a navigation Command for the screen to perform.
 */
package app.event2

import app.ui.content.Command

data class Navigation(val event: Command) : UiEvent
