package app.widget4

import androidx.navigation.NavOptions
import app.storage.WidgetPropertyRepository
import app.ui.content.Command
import app.widget3.WidgetCloner
import app.command.CommandPropertyHandler
import app.property.CommandWidgetProperty
import app.property.ValueWidgetProperty
import app.value.ValuePropertyHandler

/** The calls of the widget screen's other coroutines (sync, edit, clone and open) under the names they use. */

/** Reads the property [id] again from the store. */
suspend fun WidgetPropertyRepository.sync(id: Long) {
    loadWidgetProperty(id)
}

/** The view model's navigation commands. */
val WidgetViewModel.commands get() = events

/** Clones the widgets [ids]; the clones' new ids in the same order. */
suspend fun WidgetCloner.clone(ids: Array<Long>): List<Long> = cloneWidgets(ids)

/** Goes to [destination]. */
fun WidgetViewModel.navigate(destination: Any, navOptions: NavOptions?) {
    events.tryEmit(Command(destination, navOptions))
}

/** A value property shown or hidden: the running screen observes its property itself (loadJob), so nothing more is done. */
@Suppress("UNUSED_PARAMETER")
suspend fun ValuePropertyHandler.handle(visible: Boolean, property: ValueWidgetProperty) = Unit

/** A command property shown or hidden: its commands are sent from the screen's own actions, so nothing more is done. */
@Suppress("UNUSED_PARAMETER")
suspend fun CommandPropertyHandler.handle(visible: Boolean, property: CommandWidgetProperty) = Unit
