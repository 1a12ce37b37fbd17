package app.widget5

import kotlinx.coroutines.flow.StateFlow

/** A screen model of a widget dashboard: takes the widget events and gives the screen's state. */
interface WorkActionLambda {
    fun onWidgetEvent(event: WidgetEvent)

    fun screenState(): StateFlow<*>

    fun isAdVariantA(): Boolean
}
