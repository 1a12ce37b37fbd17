package app.groups

import app.scene.ItemRowState
import kotlinx.coroutines.CoroutineScope

/** Deletes the item's scene and returns the outcome as a [Result]. */
class ItemDeleteContinuation(
    private val reducer: GroupReducer,
    private val item: ItemRowState
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        // A failed removal comes back as a failure Result instead of being thrown to the caller.
        return scope.runCatching { reducer.sceneRepository.removeSceneById(item.scene.id) }
    }
}
