/*
 * Runs as a suspend function on a coroutine scope. It builds a SceneActionValue from the job's
 * fields and executes it through BrokerConverters against the DAO's database.
 */
package scene

import app.data.dao.DaoTask
import app.data.entity.SceneActionValue
import broker.BrokerConverters
import kotlinx.coroutines.CoroutineScope
import scene.model.ActivateState

class UpdateSceneActionJob(
    val holder: SceneActionRepoHolder,
    val sceneActionId: Long,
    val starts: Long,
    val ends: Long,
    val update: ActivateState,
    val runId: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        val repo = holder.sceneActionRepo
        // SceneActionValue takes ends before starts, the reverse of this job's field order.
        val value = SceneActionValue(ends, starts, sceneActionId, update, runId)
        val dao = repo.dao
        return BrokerConverters.execute(dao.database, DaoTask(dao, 4, value))
    }
}
