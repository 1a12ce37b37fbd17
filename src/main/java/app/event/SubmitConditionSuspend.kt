/*
 * Turns the editing state into one condition and stores it through remoteCache. The selected
 * ExecutionCondition picks the type: EQUALS and NOT_EQUALS give a TextNotification holding the raw
 * text, LESS and MORE a NumericNotification holding it as a float. The id comes from
 * currentRecord, or 0 when nothing is being edited.
 */
package app.event

import app.logging.AppLogger
import app.property.ExecutionCondition
import app.widget.notification.dataSource
import app.notification.NumericNotification
import app.notification.TextNotification
import app.storage.NotificationSyncer
import kotlinx.coroutines.withContext

private typealias SubmitConditionSuspendImp = suspend () -> Unit

/** Builds the condition from the editing state and stores it. */
internal fun ConditionRepository.createSubmitConditionSuspend(
    request: EditingState,
): SubmitConditionSuspendImp = {
    val recordId: Long = currentRecord?.id ?: 0

    val equalsText = request.valueState.textFieldValue.text
    val condition = when (request.selectedExecutionCondition) {
        ExecutionCondition.EQUALS ->
            TextNotification(
                id = recordId,
                widgetPropertyId = request.widgetPropertyId,
                equalsValue = equalsText,
                notifications = buildEntries(request)
            )
        ExecutionCondition.NOT_EQUALS ->
            TextNotification(
                id = recordId,
                widgetPropertyId = request.widgetPropertyId,
                notEqualsValue = equalsText,
                notifications = buildEntries(request)
            )
        // Text such as "1.5" becomes 1.5f; text that is not a number makes toFloat throw
        // NumberFormatException, which ends the call before anything is stored.
        ExecutionCondition.LESS ->
            NumericNotification(
                id = recordId,
                widgetPropertyId = request.widgetPropertyId,
                lessValue = equalsText.toFloat(),
                notifications = buildEntries(request)
            )
        ExecutionCondition.MORE ->
            NumericNotification(
                id = recordId,
                widgetPropertyId = request.widgetPropertyId,
                moreValue = equalsText.toFloat(),
                notifications = buildEntries(request)
            )
    }
    with(remoteCache) {
        AppLogger.log("condition=$condition")
        // Inside with(remoteCache), dataSource is read from remoteCache, and the syncer runs on
        // that data source's own dispatcher.
        withContext(this.dataSource.dispatcher) { NotificationSyncer(condition, dataSource)() }
    }
}
