package app.groups

/** Reloads the scenes of the current selection and re-renders. */
class ScenesRefresh(private val reducer: GroupReducer) : suspend () -> GroupIntent? {
    /**
     * Scenes are collected again from the current selection before rendering; this always yields
     * Refresh.
     */
    override suspend fun invoke(): GroupIntent? {
        val list = reducer.selection.getSelectedList()
        reducer.collectScenes(list)
        reducer.render()
        return Refresh
    }
}
