/*
 * Bundles several no-argument callbacks into one function, where caseId picks the branch and
 * decides what first, second and third hold, so each caller must pass values in the order its case
 * casts them. The branches write WorkManager progress inside a database transaction, build a
 * paging source over widget data, start a scene-action update and build a zoom config. Others
 * forward dialog and toggle results to callbacks or handle a back press. Each branch returns null,
 * Unit or the built object.
 */
package app.worker

import android.app.Activity
import androidx.work.impl.WorkDatabase_Impl
import app.widget.button.ClearSelection
import broker.BrokerMapper
import app.chart.ZoomConfig
import com.patrykandpatrick.vico.core.cartesian.Zoom as ZoomLevel
import androidx.work.Data
import androidx.work.Logger
import app.data.dao.RoomPagingSource
import androidx.room.util.appendPlaceholders
import app.logging.AppLogger
import androidx.navigation.NavHostController
import app.navigation.appendLines
import app.room.util.RoomQueries
import androidx.compose.runtime.MutableState
import app.scene.SceneActionViewModel
import app.scene.updateSceneAction
import app.storage.WidgetDataRepository
import androidx.work.impl.model.WorkProgress
import app.ui.content.BaseViewModel
import app.ui.content.ValidatedTextField
import app.widget.property.WidgetProperty2
import widget.property.PropertyHolder as WidgetPropertyUI
import app.widget5.CtrlButtonClickEvent
import app.widget5.WidgetListViewModel
import java.util.UUID

class MultiActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            val database = first as androidx.work.impl.WorkDatabase
            val id = second as UUID
            val workSpecId = id.toString()
            val progress = third as Data?
            Logger.get().debug(Logger.tagWithPrefix("WorkProgressUpdater"), "Updating progress for $id ($progress)")
            // Reading the spec and inserting progress share one transaction, so the state check
            // and the write see the same data.
            database.beginTransaction()
            try {
                // A missing spec throws, and the catch below logs and rethrows it after ending the
                // transaction.
                val workSpec = database.workSpecDao().getWorkSpec(workSpecId)
                    ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                // Progress is only stored while the work is running
                if (workSpec.state == androidx.work.WorkInfo.State.RUNNING) {
                    // Null progress is stored as Data.EMPTY.
                    val workProgress = WorkProgress(workSpecId, progress ?: Data.EMPTY)
                    database.workProgressDao().insert(workProgress)
                } else {
                    Logger.get().warning(Logger.tagWithPrefix("WorkProgressUpdater"), "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.")
                }
                database.setTransactionSuccessful()
            } catch (e: Throwable) {
                // On failure the transaction ends without being marked successful, so nothing from
                // this call is committed.
                try {
                    Logger.get().error(Logger.tagWithPrefix("WorkProgressUpdater"), "Error updating Worker progress", e)
                    throw e
                } finally {
                    database.endTransaction()
                }
            }
            // Reached only when the try completed, so each path ends the transaction once.
            database.endTransaction()
            null
        }
        1 -> {
            AppLogger.log("pagingSourceFactory create with propertyId=${first as Long?}")
            val widgetProperty = second as WidgetProperty2?
            val dataOfWidgetRepository = third as WidgetDataRepository
            // A null property pages every widget data row, newest first; otherwise rows are
            // limited to the property's topics or its broker.
            when (widgetProperty) {
                null -> {
                    val widgetDao = dataOfWidgetRepository.dataOfWidgetDao
                    val statement = RoomQueries.sqlStatement(0, "SELECT * FROM data_of_widget ORDER BY time DESC")
                    val tableNames = arrayOf("sub", "widget", "widget_property", "data_of_widget")
                    val databaseImpl = widgetDao.database
                    RoomPagingSource(widgetDao, statement, databaseImpl, tableNames, 2)
                }
                else -> {
                    // topicOut is included only while the property is active and topicIn always
                    // is, so the list holds one or two ids.
                    val subIds = ArrayList<Long>()
                    if (widgetProperty.isActive) subIds.add(widgetProperty.topicOut.id)
                    subIds.add(widgetProperty.topicIn.id)
                    val dataSource = dataOfWidgetRepository.dataOfWidgetDao
                    val brokerId = widgetProperty.broker.id
                    val widgetDao = dataSource
                    val sql = StringBuilder()
                    sql.append("SELECT * FROM data_of_widget WHERE sub_id IN (")
                    val size = subIds.size
                    // One placeholder per id keeps the IN list in step with the binds below.
                    appendPlaceholders(sql, size)
                    val statement = appendLines(
                        sql.append(") OR (broker_id = ")
                            .append("?")
                            .append(" AND state_of_connect_id != 0)"),
                        "\n",
                        "                ORDER BY time DESC",
                    )
                    // The broker id takes the last slot, after the topic ids; e.g. an active
                    // property binds its two topic ids at 1 and 2 and the broker id at 3.
                    val argCount = size + 1
                    val acquire = RoomQueries.sqlStatement(argCount, statement)
                    var index = 1
                    for (id in subIds) {
                        acquire.bindLong(index, id)
                        index++
                    }
                    acquire.bindLong(argCount, brokerId)
                    val tableNames = arrayOf("sub", "widget", "widget_property", "data_of_widget")
                    val databaseImpl = widgetDao.database
                    RoomPagingSource(widgetDao, acquire, databaseImpl, tableNames, 1)
                }
            }
        }
        2 -> {
            // Does nothing unless a property is selected.
            val widgetPropertyUI = (first as MutableState<*>).value as WidgetPropertyUI?
            if (widgetPropertyUI != null) {
                // third holds the text field state, whose current text becomes the action value.
                val value = ((third as MutableState<*>).value as ValidatedTextField).textFieldValue.text
                val viewModel = second as SceneActionViewModel
                AppLogger.log("onDoneClick() onCreate: widgetPropertyUI=$widgetPropertyUI, value=$value")
                val job = viewModel.job
                // Only one update runs at a time
                if (job == null || !job.isActive) {
                    // The new job is stored on the view model, so a second tap while it runs is
                    // ignored.
                    viewModel.job = with(viewModel) { viewModel.launchIn { viewModel.updateSceneAction(widgetPropertyUI, value) } }
                }
            }
            Unit
        }
        // Builds a zoom config from the three zoom levels, with 0f and false for the remaining
        // values.
        3 -> ZoomConfig(first as ZoomLevel, second as ZoomLevel, third as ZoomLevel, 0f, false)
        4 -> {
            // Passes the opposite of the current boolean state to the callback, so true becomes
            // false; the state itself is not changed here.
            val neg = !((third as MutableState<*>).value as Boolean)
            (first as (WidgetPropertyUI?, Boolean) -> Unit).invoke(second as WidgetPropertyUI?, neg)
            Unit
        }
        // Cases 5 and 6 set the third state to false before invoking the callback with second, so
        // the flag is already cleared when the callback runs.
        5 -> {
            (third as MutableState<Boolean>).value = false
            (first as (WidgetPropertyUI?) -> Unit).invoke(second as WidgetPropertyUI?)
            Unit
        }
        6 -> {
            (third as MutableState<Boolean>).value = false
            (first as (BrokerMapper?) -> Unit).invoke(second as BrokerMapper?)
            Unit
        }
        else -> {
            // first is the list view model, second the nav controller and third an optional
            // activity. When the back stack cannot be popped, the activity finishes, or nothing
            // happens if third is null.
            val viewModel = first as WidgetListViewModel
            // Back press clears a non-empty selection before navigating back
            if ((viewModel.state.selectedItems.value as Collection<*>).isNotEmpty()) {
                viewModel.onEvent(CtrlButtonClickEvent(ClearSelection))
            } else if (!(second as NavHostController).popBackStack()) {
                (third as Activity?)?.finish()
            }
            Unit
        }
    }
}
