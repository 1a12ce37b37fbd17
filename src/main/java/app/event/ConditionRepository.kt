/*
 * Keeps the state for editing one execution condition: the two caches, the record being edited and
 * a shared flow of events for the UI. Extension functions in this package use these fields to emit
 * navigation, remove the current record through localCache, or store a new condition through
 * remoteCache. buildEntries turns an editing state into notifications and takes their ids from
 * currentRecord, so without a current record every id is 0.
 */
package app.event

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.context.ContextHolder
import app.notification.NotificationByAction
import app.notification.NotificationBySound
import app.notification.NotificationExecutionConditions
import app.notification.NotificationVariant1
import app.notification.NotificationVariant2
import app.notification.Notifications
import app.widget.notification.ExecutionConditionsHolder
import kotlinx.coroutines.flow.MutableSharedFlow

/** Holds the execution condition being edited and the events sent to the UI. */
class ConditionRepository(
    context: Context,
    localCache: ExecutionConditionsHolder,
    remoteCache: ExecutionConditionsHolder,
    devicePermissionManager: ContextHolder,
) {
    val context: Context = context
    val localCache: ExecutionConditionsHolder = localCache
    val remoteCache: ExecutionConditionsHolder = remoteCache
    val permissionManager: ContextHolder = devicePermissionManager

    /**
     * A MutableSharedFlow built with no arguments has no replay and no buffer, so emit suspends
     * until every collector has taken the event, and an event emitted while nobody collects is
     * dropped.
     */
    val requestChannel: MutableSharedFlow<PreferenceEvent> = MutableSharedFlow()

    /** Condition currently being edited, if any. */
    var currentRecord: NotificationExecutionConditions? = null

    var pendingState: PendingState? = null

    val stateFlow: MutableStateHolder = MutableStateHolder(this)

    private fun createStateHolder(): StateSource = StateSource {
        TitledItem(AppLocale.EXECUTION_CONDITION_TITLE_RES, item = null)
    }

    /** Builds the notifications of [editing], reusing the ids of the current record's notifications. */
    fun buildEntries(
        editing: EditingState,
    ): List<Notifications> {
        val blinkChecked: Boolean = editing.blinkChecked
        val blinkColor: Color = editing.blinkColor
        val blink1 = blinkColor.toArgb()
        val pushChecked: Boolean = editing.pushChecked
        val soundChecked: Boolean = editing.soundChecked
        val record = currentRecord
        val record1 = record?.notifications?.firstNotNullOfOrNull {
            it as? NotificationByAction
        }
        // Each id is taken from the first notification of that type in the current record, else
        // 0L; a record holding only a sound notification with id 7 yields ids 0, 0 and 7.
        val sound = record?.notifications?.firstNotNullOfOrNull {
            it as? NotificationBySound
        }?.id ?: 0L
        val pushable = record?.notifications?.firstNotNullOfOrNull {
            it as? NotificationVariant2
        }?.id ?: 0L
        val executeActionId = record?.notifications?.firstNotNullOfOrNull {
            it as? NotificationVariant1
        }?.id ?: 0L
        // Always returns three entries in this fixed order, each carrying its checkbox state as
        // enabled; the sound entry always gets an empty string.
        return listOf(
            NotificationVariant1(
                color = blink1,
                id = executeActionId,
                enabled = blinkChecked
            ),
            NotificationVariant2(pushable, pushChecked),
            NotificationBySound(sound, "", soundChecked)
        )
    }
}
