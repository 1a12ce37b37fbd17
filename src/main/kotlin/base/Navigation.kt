package base

import app.ui.content.Command
import kotlinx.coroutines.flow.MutableSharedFlow

/** The older view models' navigation: commands into the view model's events (n offers, e waits). */
class Navigation(private val events: MutableSharedFlow<Command>) {
    fun n(command: Command) = events.tryEmit(command)
    suspend fun e(command: Command) = events.emit(command)
}
