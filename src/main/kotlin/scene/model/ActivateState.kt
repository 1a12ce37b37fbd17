package scene.model

/** What a scene action does to its property; stored by name, see SceneActionDao.stateToString. */
enum class ActivateState { ON, OFF }
