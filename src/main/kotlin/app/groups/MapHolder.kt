package app.groups

/** A dashboard state that holds its items by group name (SceneMapHolder). */
interface MapHolder
