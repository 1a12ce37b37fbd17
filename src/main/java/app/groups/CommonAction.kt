/*
 * Event wrapping a navigation Command, emitted through the reducer's effects.
 */
package app.groups

import app.ui.content.Command

data class Common(val event: Command): GroupEvent
