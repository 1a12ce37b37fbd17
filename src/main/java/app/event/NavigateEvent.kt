/*
 * Editor effect that carries a Command to navigate with.
 */
package app.event

import app.ui.content.Command

data class NavigateEvent(val params: Command) : EditorEffect
