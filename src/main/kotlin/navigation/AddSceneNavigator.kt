package navigation

/** The other scene editor version's navigation: to a scene action's editor (action id 0 = new), and back. */
interface AddSceneNavigator {
    fun openAction(sceneId: Long, actionId: Long)

    fun back()
}
