/*
 * Hilt-injected edit view model that finishes after a widget update and decides when saving is
 * allowed. Every constructor dependency is passed straight on to WidgetEditViewModel in the same
 * order. isSaveEnabled compares the stored widget with the edited one on a fixed set of fields.
 */
package app.brokers2

import android.content.res.Resources
import app.analytics2.ScreenAnalytics
import app.logging.AppLogger
import app.core.SceneCreator
import app.widgets.WidgetRepository as AppContainer
import app.broker3.DialogMessageBus
import app.settings.SettingsRepository as SettingsFlow
import androidx.lifecycle.SavedStateHandle as MessageBus
import app.observers.ObserverHolder
import app.sync.GroupQuery
import app.ui.launchIn
import app.widget2.WidgetPropertyMapper
import app.widget3.WidgetSaver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import widget.property.WidgetModel

@HiltViewModel
class WidgetViewModel @Inject constructor(
    messageBus: MessageBus,
    resources: Resources,
    dialogMessageBus: DialogMessageBus,
    groupQuery: GroupQuery,
    propertyRepository: AppContainer,
    widgetRepository: GroupQuery,
    sceneCreator: SceneCreator,
    widgetModelUpdater: WidgetSaver,
    observerHolder: ObserverHolder,
    foregroundBus: ScreenAnalytics,
    settingsFlow: SettingsFlow,
    rendererPropertyMapper: WidgetPropertyMapper,
    redrawPropertyMapper: WidgetPropertyMapper
) : WidgetEditViewModel(
    messageBus, resources, dialogMessageBus, groupQuery, propertyRepository, widgetRepository,
    sceneCreator, widgetModelUpdater, observerHolder, foregroundBus,
    settingsFlow, rendererPropertyMapper, redrawPropertyMapper
) {
    /**
     * Logs first, then hands finish() to launchIn with this view model, so the suspending call can
     * start from this plain function.
     */
    fun onWidgetUpdated() {
        AppLogger.i("updateWidgetInStorage")
        launchIn(this) {
            finish()
        }
    }

    override val isSaveEnabled: Boolean
        get() {
            // An invalid form, or a stored widget that has not arrived yet, disables saving before
            // any comparison.
            if (!isFormValid()) return false
            val saved = widget ?: return false
            // A null edited model counts as different, so with a valid form and a loaded widget,
            // saving stays enabled.
            val current = currentWidget?.model()
            // Saving is enabled as long as the stored widget differs from the edited one
            val same = current != null
                && WidgetModel::class.java.simpleName == current.javaClass.simpleName
                && saved.id == current.id
                && saved.title == current.title
                && saved.group == current.group
                && saved.size == current.size
                && saved.icon == current.icon
            // Only the class name, id, title, group, size and icon are compared. Changing the
            // title from A to B makes same false and enables saving, while an edit confined to
            // fields outside this list leaves saving disabled.
            return !same
        }
}
