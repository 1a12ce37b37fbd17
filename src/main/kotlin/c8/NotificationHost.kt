package c8

import app.event.ConditionRepository
import ya.NotificationHandler

/** The condition editor's store seen by another version's view models: its state flow and its handler. */
class NotificationHost(val repository: ConditionRepository) : NotificationParent() {
    @JvmField val flow = repository.stateFlow.stateHolder.state
    @JvmField val handler = NotificationHandler(repository)
}
