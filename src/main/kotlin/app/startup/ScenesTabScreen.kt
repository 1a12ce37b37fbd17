package app.startup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.broker3.BrokerSessionManager
import app.broker3.DialogMessageBus
import app.core.ComponentHelper
import app.core.ProjectContext
import app.di.InjectedApplication
import app.di.SingletonComponentImpl
import app.logging.AppLogger
import app.scene3.SceneItemsContinuation
import app.storage.ConnectionRepository
import app.storage.SceneRepository
import app.storage.WidgetDataRepository
import app.storage.WidgetPropertyRepository
import app.ui.navigation.SceneDestination
import com.solderen.mqttclient.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scene.model.ActivateState

/**
 * The Scenes tab in its plain form (the list view model's collaborators are not in the build): the
 * stored scenes by name, each with a switch that runs it, publishing its ON or its OFF actions; a
 * failed run is shown as a message. A scene's name opens it in the scene editor, add opens the
 * editor on a new scene, and delete removes the scene with its actions.
 */
@Composable
fun ScenesTabScreen(navController: NavController) {
    val graph = (LocalContext.current.applicationContext as InjectedApplication).generatedComponent() as SingletonComponentImpl
    val repository = remember(graph) { graph.sceneRepository() }
    val host = remember(graph) { sceneUseCase(graph, repository) }
    val scenes by remember(repository) { repository.getScenes() }.collectAsState(emptyList())
    val messages = remember(graph) { graph.dialogMessageBusProvider.get() as DialogMessageBus }
    val resources = LocalContext.current.resources
    val scope = rememberCoroutineScope()
    Column {
        for (stored in scenes) {
            val scene = stored.scene
            var on by remember(scene.id) { mutableStateOf(false) }
            Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(scene.name, Modifier.clickable { navController.navigate(SceneDestination(scene.id).route) })
                Spacer(Modifier.weight(1f))
                IconButton({ scope.launch { repository.removeScene(scene.id) } }) { Icon(Icons.Filled.Delete, "Delete") }
                Switch(on, { checked ->
                    on = checked
                    scope.launch(Dispatchers.IO) {
                        val state = if (checked) ActivateState.ON else ActivateState.OFF
                        // a failure is logged and shown as a message, as the dashboard's scene switch does
                        SceneItemsContinuation(host, scene.id, state)().onFailure {
                            AppLogger.warn(it, "scene ${scene.id} $state")
                            messages.postMessageText(resources.getString(R.string.send_scene_state) + " " + resources.getString(R.string.fail))
                        }
                    }
                })
            }
        }
        TextButton({ navController.navigate(SceneDestination(0L).route) }) { Text(stringResource(R.string.add_save)) }
    }
}

/** The scene use case: the scenes, their widget properties, the broker sessions and the value store. */
internal fun sceneUseCase(graph: SingletonComponentImpl, repository: SceneRepository = graph.sceneRepository()): ProjectContext {
    val properties = graph.widgetPropertyRepoProvider.get() as WidgetPropertyRepository
    return ProjectContext(repository, properties, graph.brokerSessionManagerProvider.get() as BrokerSessionManager,
        ComponentHelper(properties, graph.widgetDataRepoProvider.get() as WidgetDataRepository,
            graph.connectionRepoProvider.get() as ConnectionRepository))
}
