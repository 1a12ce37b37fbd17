package app.brokers2

import android.content.res.Resources
import app.logging.AppLogger
import app.model2.NamedEntry
import app.ui.properties.WidgetPropertyUI
import app.widget.state.WidgetUI
import com.solderen.mqttclient.R

/** The single event the editor's event channel sends. */
object WidgetEditEvent

/** The group entry whose choice opens the creation of a new group. */
fun appWidgetDefaultCategory(resources: Resources): NamedEntry = NamedEntry(-1L, resources.getString(R.string.add_group))

/** The name changed: Save follows the form's validity. */
class NameChangedLambda(private val owner: WidgetEditViewModel, private val widget: EditedWidget) : suspend () -> Unit {
    override suspend fun invoke() {
        AppLogger.debug("name of ${widget.model?.id}: ${widget.widgetPropertyUI?.name}")
        owner.refreshSaveStatus()
    }
}

/** Back with a valid form: the widget is saved, then the editor closes. */
class SaveOnBackLambda(private val owner: WidgetEditViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        if (owner.updateWidget()) owner.navigateBack()
    }
}

/** A group was created: it becomes the widget's group. */
class GroupCreatedLambda(private val owner: WidgetEditViewModel, private val groupId: Long) : suspend () -> Unit {
    override suspend fun invoke() = ApplyLoadedItemLambda(owner, groupId)()
}

/** The new-group entry was chosen: the group form opens. */
class ClickNewGroupLambda(private val owner: WidgetEditViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        WidgetActionSupplier(owner, 0)()
    }
}

/** Removal of a property of the widget: its last property goes (one must remain). */
class RemovePropertyClickLambda(private val widget: WidgetPropertyUI, private val owner: WidgetEditViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val property = widget.widgetProperties.lastOrNull() ?: return
        RemoveItemLambda(owner, property)()
    }
}

/** A broker was created: adding the property is tried again. */
class BrokerCreatedLambda(private val owner: WidgetEditViewModel) : suspend () -> Unit {
    override suspend fun invoke() = PollIntervalLambda(owner)()
}

typealias RemovePropertyLambda = RemovePropertyClickLambda

/** The widget's items (its properties), read from the dashboard's widget. */
fun loadItems(widget: WidgetUI): List<Any> = widget.content.values.toList()
