/*
 * Turns a no-argument action into a one-argument callback that casts its argument to the type
 * picked by kind and then ignores it.
 */
package app.startup

import app.widget5.WidgetEvent
import menu.MenuEvent

class CallbackAdapter(
    private val kind: Int,
    private val action: () -> Unit,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // A failed cast throws before the action runs; only kind 1 allows null.
        when (kind) {
            0 -> {
                value as Boolean
                action()
            }
            1 -> {
                value as MenuEvent?
                action()
            }
            2 -> {
                value as Boolean
                action()
            }
            else -> {
                value as WidgetEvent
                action()
            }
        }
    }
}
