package scene

import action.ActionRepository

/** The scene being edited, as the other version's action editor reaches it: its actions' repository. */
class SceneStateHolder(val repository: ActionRepository)
