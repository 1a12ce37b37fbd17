package app.widget4

import androidx.lifecycle.viewModelScope
import app.broker3.BrokerSessionManager
import app.navigation.NavigateBack
import app.storage.WidgetPropertyRepository
import app.storage.delete
import app.ui.content.Command
import app.widget2.MessagePublisher
import kotlinx.coroutines.launch

/** The calls of the widget screen under the names WidgetViewModel uses, and its toolbar actions. */

fun WidgetPropertyRepository.observe(id: Long) = observeWidgetProperty(id)

/** Publishes [text] to the property's out topic (its prefix and postfix around it) through its broker's session. */
suspend fun MessagePublisher.publish(widgetId: Long, text: String): Result<Unit> {
    val sessions = repository.first as BrokerSessionManager
    val property = checkNotNull((repository.second as WidgetPropertyRepository).loadWidgetProperty(widgetId)) { "no property $widgetId" }
    return sessions.getSession(property.broker.id).publish(property.topicOut.value, "${property.outPrefix}$text${property.outPostfix}", property.qos, property.retained)
}

/** Leaves the screen. */
suspend fun WidgetViewModel.navigateBack() = events.emit(Command(NavigateBack))

/** The widget that holds this screen's property. */
private suspend fun WidgetViewModel.ownerWidgetId(): Long =
    checkNotNull(syncWidgetProperty.store.loadWidgetProperty(widgetId)) { "no property $widgetId" }.widgetId

/** Removes the property's stored values. */
fun WidgetViewModel.onRemoveDataClick() = viewModelScope.launch { historyRepository.clear(widgetId) }

/** Clones the widget of this property and goes back to the widgets, where the clone shows. */
fun WidgetViewModel.onCloneClick() = viewModelScope.launch {
    cloner.cloneWidgets(arrayOf(ownerWidgetId()))
    navigateBack()
}

/** Deletes the widget of this property (its properties and values go with it) and leaves the screen. */
fun WidgetViewModel.onRemoveClick() = viewModelScope.launch {
    settings.widgetRepo.delete(ownerWidgetId())
    navigateBack()
}
