package app.groups

/** An event the dashboard's store sends to its screen (Common wraps a navigation command). */
interface GroupEvent
