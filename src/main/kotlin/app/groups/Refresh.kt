package app.groups

/** Reloads the dashboard. */
object Refresh : GroupIntent()
