package app.storage

import app.data.dao.WidgetRelationsLoader
import app.data.relation.DivContainer
import app.layout.util.LayoutHelpers
import database.RoomCalls
import dao.QueryCallable
import android.os.CancellationSignal
import app.widget.model.WidgetModel

/** The converters the widget-model loaders call (as `UiUtils`): a widget row with its group row becomes a model. */
object WidgetModelConverters {
    @JvmStatic
    fun toDivContainer(container: DivContainer): WidgetModel = container.widget.toModel(container.group)

    @JvmStatic
    fun toDivItems(containers: List<*>): List<WidgetModel> = containers.map { toDivContainer(it as DivContainer) }
}

/** Every widget with its properties and group (the widget DAO's `SELECT * FROM widget`). */
@Suppress("UNCHECKED_CAST")
suspend fun WidgetRelationsLoader.getAllWidgets(): List<DivContainer> =
    RoomCalls.query(database, true, CancellationSignal(),
        QueryCallable(this, LayoutHelpers.acquireQuery(0, "SELECT * FROM widget"), 3)) as List<DivContainer>

/**
 * The widget ready for conversion. This version's widget rows hold no computed replacers, so the
 * loaded widget is handed on with its group row, and a container as it is.
 */
suspend fun WidgetRepository.convertToComputedReplacers(widget: WidgetWithProperties?): DivContainer =
    checkNotNull(widget).let { DivContainer(it, checkNotNull(widgetDao.findGroup(it.widget.groupId))) }

fun WidgetRepository.convertToComputedReplacers(container: DivContainer): DivContainer = container
