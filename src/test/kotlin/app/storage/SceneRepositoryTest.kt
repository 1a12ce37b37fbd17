/*
 * Checks a scene with one action from write to removal. Scene and action rows go in through write
 * callables and are read back joined with the scene's group and the action's widget property. They
 * are then changed through the same callables using their existing ids, and the scene is gone once
 * removed.
 */
package app.storage

import app.data.dao.DaoTask
import app.data.dao.SceneWriteCallable
import app.data.entity.SceneActionValue
import app.data.entity.SceneEntity
import app.model.Icon2
import database.RoomCalls
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import scene.model.ActivateState

class SceneRepositoryTest : DatabaseTest() {
    private val scenes = (graph.sceneRepository())
    private val actions = (graph.sceneActionRepoProvider.get() as SceneActionRepository)

    /**
     * The kind is passed straight to SceneWriteCallable; the test uses 1 for the first write and 0
     * for the change.
     */
    private suspend fun writeScene(scene: SceneEntity, kind: Int): Any? =
        RoomCalls.execute(scenes.sceneDao.database, SceneWriteCallable(scenes.sceneDao, scene, kind))

    private suspend fun writeAction(action: SceneActionValue): Long =
        RoomCalls.execute(actions.sceneActionDao.database, DaoTask(actions.sceneActionDao, 4, action))

    @Test
    fun sceneWithActionsIsWrittenReadChangedAndDeleted() = runBlocking {
        val rows = database.writeWidgetProperty()
        val sceneId = writeScene(SceneEntity(0L, "Evening", Icon2.LAMP, Icon2.NONE, 1, 2, rows.groupId, true), 1) as Long
        val actionId = writeAction(SceneActionValue(0L, sceneId, rows.propertyId, ActivateState.ON, "1"))

        val stored = scenes.sceneDao.observeScene(sceneId).first()!!
        // The group name g and the property name power come from the fixture rows, so these checks
        // also cover the joins.
        assertEquals("Evening g LAMP", "${stored.scene.name} ${stored.group!!.name} ${stored.scene.enabledIcon}")
        assertEquals(listOf("ON 1 power"), stored.actions.map { "${it.actionValue.activateState} ${it.actionValue.value} ${it.widgetProperty.property.name}" })

        writeScene(SceneEntity(sceneId, "Night", Icon2.LAMP, Icon2.NONE, 1, 2, rows.groupId, false), 0)
        writeAction(SceneActionValue(actionId, sceneId, rows.propertyId, ActivateState.OFF, "0"))
        val changed = scenes.getScenes().first().single()
        // single fails the test unless getScenes emits exactly this one scene.
        assertEquals("Night false OFF 0", changed.run { "${scene.name} ${scene.isActive} ${actions.single().actionValue.activateState} ${actions.single().actionValue.value}" })

        scenes.removeScene(sceneId)
        assertNull(scenes.sceneDao.observeScene(sceneId).first())
    }
}
