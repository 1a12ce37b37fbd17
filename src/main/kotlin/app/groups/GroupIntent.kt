package app.groups

/** An intent of the dashboard, handled by GroupReducer's intent processor. */
abstract class GroupIntent
