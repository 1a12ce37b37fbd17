package app.groups

/** An intent of the dashboard, handled by GroupReducer's intent processor. */
abstract class GroupIntent {
    /** The user confirmed the dashboard's dialog. */
    data object Confirm : GroupIntent()
}
