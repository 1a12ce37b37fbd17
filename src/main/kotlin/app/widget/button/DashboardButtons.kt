/*
 * Singleton markers for the dashboard bar's buttons; each carries no data, only its type.
 */
package app.widget.button

import app.ui.content.ButtonWidget

// The widget dashboard's bar buttons (screenAction)
object SelectFirstItem : ButtonWidget
object OpenSettings : ButtonWidget
object CloseScreen : ButtonWidget
object AddWidgetClick : ButtonWidget
object CloneSelected : ButtonWidget
object ClearSelection : ButtonWidget
object ShowContentButton : ButtonWidget
