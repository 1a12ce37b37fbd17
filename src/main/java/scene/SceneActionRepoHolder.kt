package scene

import app.storage.SceneActionRepository

// kind tells the users of this holder apart; every kind keeps the same repository
class SceneActionRepoHolder(val sceneActionRepo: SceneActionRepository, kind: Int)
