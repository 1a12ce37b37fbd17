package app.event

import app.ui.content.Command
import app.widget.notification.NavigationTargets

/**
 * Invoking it suspends until every current collector of requestChannel has received the event.
 */
private typealias EmitStateSuspendImp = suspend () -> Unit

/** Sends a navigation event to the UI. */
internal fun ConditionRepository.createEmitStateSuspend(): EmitStateSuspendImp = {
    requestChannel.emit(
        NavigateEvent(Command(NavigationTargets.target))
    )
}
