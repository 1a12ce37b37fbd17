package app.settings

import app.ui.content.Command
import app.ui.content.DialogState
import kotlinx.coroutines.flow.MutableSharedFlow

/** A dialog travels with the navigation commands, as a command whose destination is the dialog. */
fun MutableSharedFlow<Command>.tryEmit(dialog: DialogState): Boolean = tryEmit(Command(dialog))
