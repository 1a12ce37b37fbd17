package app.groups

import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import scene.model.Scene

/** A scene as a chip with its name; a click is sent on as a scene click. */
@Composable
fun SceneChip(scene: Scene, onEvent: (GroupsEvent) -> Unit) {
    AssistChip(onClick = { onEvent(GroupsEvent.SceneClick(scene)) }, label = { Text(scene.name) })
}
