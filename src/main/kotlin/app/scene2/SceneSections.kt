package app.scene2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.widget.state.SceneUI
import com.solderen.mqttclient.R

/**
 * The editor sections ToolbarContent draws (what they show is guessed from the contract): the toolbar
 * (back, the scene's name, save) and the preview question (the scene's name with its preview switch).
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
}
