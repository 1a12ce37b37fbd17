package app.scene

import app.scene3.writeScene
import app.storage.DatabaseTest
import app.storage.SceneActionRepository
import app.storage.GetSceneByIdCall
import app.widget3.WidgetSaver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import scene.SceneActionRepoHolder

class SceneActionEditViewModelTest : DatabaseTest() {
    @Test
    fun actionIsSetOnAnotherPropertyWithItsNewValue() = runBlocking {
        val sceneId = graph.writeScene(1883).first
        suspend fun actions() = GetSceneByIdCall(graph.sceneRepository(), sceneId).invoke(this).actions
        val stored = actions()
        val model = SceneActionEditViewModel(WidgetSaver(graph.provideWidgetRepositoryProvider.get()),
            SceneActionRepoHolder(graph.sceneActionRepoProvider.get() as SceneActionRepository, 1), stored.last())

        model.loadPages()
        assertEquals(listOf("Lamp"), model.pages.value.map { it.name })
        model.setSceneAction(stored.first { it.value == "1" })
        model.saveSceneAction(stored.first { it.value == "70" }.widgetProperty, "40")
        assertEquals(setOf("ON speed 40", "ON speed 70", "OFF power 0"),
            actions().map { "${it.activateState} ${it.widgetProperty.name} ${it.value}" }.toSet())
    }
}
