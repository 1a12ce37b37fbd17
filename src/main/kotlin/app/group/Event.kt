package app.group

/** An event of the group editor, handled by GroupViewModel.onEvent. */
interface Event

/** Back from the editor: asks first when an existing group has unsaved edits. */
object BackEvent : Event

/** Save the group. */
object DoneEvent : Event
