package app.scene2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.widget.state.SceneActionUI
import app.widget.state.SceneUI
import com.solderen.mqttclient.R

/**
 * The editor sections ToolbarContent draws (what they show is guessed from the contract): the toolbar
 * (back, the scene's name, save) and the preview question (the scene's name with its preview switch);
 * and the actions section SceneActionsContent draws: its title with an add button, then each action
 * with edit and remove buttons (an empty list, which isEmpty tells, shows no rows); and the four texts
 * ActionDispatcher picks from, each a label in its own type style.
 */
object SceneSections {
    @JvmStatic
    @Composable
    fun ToolbarSection(state: SceneUI, viewModel: SceneViewModel) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = viewModel::onClickBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            Text(state.title)
            Spacer(Modifier.weight(1f))
            TextButton(onClick = viewModel::onAddClick, enabled = viewModel.saveEnabled.value) {
                Text(stringResource(R.string.save))
            }
        }
    }

    @JvmStatic
    @Composable
    fun QuestionSection(state: SceneUI, viewModel: SceneViewModel) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(state.title)
            Spacer(Modifier.weight(1f))
            Switch(checked = state.isSelectedState.value, onCheckedChange = viewModel::onPreviewClick)
        }
    }

    @JvmStatic
    @Composable
    fun ActionsSection(
        title: String,
        actions: State<List<SceneActionUI>>,
        onAdd: () -> Unit,
        onEdit: (SceneActionUI) -> Unit,
        onRemove: (SceneActionUI) -> Unit,
        isEmpty: Boolean = false,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title)
            Spacer(Modifier.weight(1f))
            TextButton(onClick = onAdd) { Text("+") }
        }
        for (action in if (isEmpty) emptyList() else actions.value) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${action.sceneAction.widgetProperty.name}: ${action.sceneAction.value}")
                Spacer(Modifier.weight(1f))
                IconButton(onClick = { onEdit(action) }) { Icon(Icons.Filled.Edit, "Edit") }
                IconButton(onClick = { onRemove(action) }) { Icon(Icons.Filled.Delete, "Delete") }
            }
        }
    }

    @JvmStatic
    @Composable
    fun TitleText(label: String) = Text(label, style = MaterialTheme.typography.titleMedium)

    @JvmStatic
    @Composable
    fun LabelText(label: String) = Text(label, style = MaterialTheme.typography.labelLarge)

    @JvmStatic
    @Composable
    fun HeaderText(label: String) = Text(label, style = MaterialTheme.typography.headlineSmall)

    @JvmStatic
    @Composable
    fun MessageText(label: String) = Text(label, style = MaterialTheme.typography.bodyMedium)
}
