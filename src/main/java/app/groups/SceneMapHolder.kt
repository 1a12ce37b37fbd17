package app.groups

/** Holds the scenes map. */
class SceneMapHolder(val scenes: Map<*, *>) : MapHolder
