/*
 * Renders the scene editor as one scrolling column drawn from SceneEditViewModel's state: the name
 * field, the ON and OFF icon chips and colour swatches, each activation state's actions, and save.
 * Every input calls straight into the view model, and nothing is kept in local Compose state.
 * Navigation runs the other way: the view model emits commands on sharedEvents, and a collector
 * here turns each one into a navigate or a pop.
 */
package app.scene2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.model.Icon2
import app.navigation.NavigationCommand
import app.widget.state.SceneActionUI
import com.solderen.mqttclient.R
import scene.model.ActivateState

/** The colours the editor offers for a scene's ON and OFF states. */
private val sceneColors = listOf(Color(0xFF4CAF50), Color(0xFFF44336), Color(0xFF2196F3), Color(0xFFFFC107), Color(0xFF9E9E9E))

/**
 * The scene editor in plain Compose (the decompiled lambdas belong to another version of the view
 * model): the name, the ON and OFF icons and colours, the ON and OFF actions (add, edit, delete)
 * and save, each handed to SceneEditViewModel. Its commands are carried out here: a route is
 * navigated to, any other command leaves the editor.
 */
@Composable
fun SceneEditScreen(viewModel: SceneEditViewModel, navController: NavHostController) {
    // Keyed on the view model, so one collector runs while the screen is shown and restarts only
    // when another view model instance is passed in.
    LaunchedEffect(viewModel) {
        viewModel.sharedEvents.collect { command ->
            when (val destination = command.destination) {
                is NavigationCommand -> navController.navigate(destination.route, command.navOptions)
                else -> navController.popBackStack()
            }
        }
    }
    // System back goes through the same onClickBack as the arrow, so the view model decides when
    // to leave.
    BackHandler { viewModel.onClickBack() }
    val scene = viewModel.sceneUiState.value?.scene
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { viewModel.onClickBack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            Text(stringResource(viewModel.getTitleResId()))
        }
        // Bound to iconDraft and onNameChange rather than to the scene, so the name field shows
        // even before the scene loads.
        TextField(viewModel.iconDraft.value.textFieldValue, viewModel::onNameChange, Modifier.fillMaxWidth().testTag("name"))
        // Until sceneUiState holds a scene, only the header and the name field are drawn.
        if (scene == null) return@Column
        // The state string only prefixes the test tags, e.g. on:LAMP for a chip or off:color2 for
        // a swatch.
        IconChoice("on", scene.enabledIcon, viewModel::addItemOn)
        ColorChoice("on", scene.argbEnabledColor, viewModel::onStateOnColorChange)
        IconChoice("off", scene.disabledIcon, viewModel::addItemOff)
        ColorChoice("off", scene.argbDisabledColor, viewModel::onStateOffColorChange)
        // One section per ActivateState entry, in enum order; its add button passes that state, so
        // the new action belongs to it.
        for (state in ActivateState.entries) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("$state")
                Spacer(Modifier.weight(1f))
                TextButton({ viewModel.onActionAddClick(state) }, Modifier.testTag("add:$state")) { Text("+") }
            }
            for (action in scene.actions.filter { it.activateState == state }) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("${action.widgetProperty.name}: ${action.value}")
                    Spacer(Modifier.weight(1f))
                    // For example, a property named Lamp under ON gives the tags edit:Lamp:ON and
                    // delete:Lamp:ON.
                    val tag = "${action.widgetProperty.name}:$state"
                    IconButton({ viewModel.onEditClick(SceneActionUI(action)) }, Modifier.testTag("edit:$tag")) { Icon(Icons.Filled.Edit, "Edit") }
                    IconButton({ viewModel.onRemoveClick(SceneActionUI(action)) }, Modifier.testTag("delete:$tag")) { Icon(Icons.Filled.Delete, "Delete") }
                }
            }
        }
        // Save calls onAddClick; whether it is enabled comes from saveEnabled, which the view
        // model updates.
        Button({ viewModel.onAddClick() }, enabled = viewModel.saveEnabled.value) { Text(stringResource(R.string.save)) }
    }
}

@Composable
private fun IconChoice(state: String, chosen: Icon2, onChoose: (Icon2) -> Unit) {
    Row(Modifier.horizontalScroll(rememberScrollState())) {
        for (icon in Icon2.entries) {
            FilterChip(icon == chosen, { onChoose(icon) }, { Text(icon.name) }, Modifier.padding(2.dp).testTag("$state:$icon"))
        }
    }
}

/**
 * chosen is a packed ARGB Int; a swatch gets the 3 dp border only when its toArgb() equals it, so
 * a stored colour outside sceneColors leaves every swatch unbordered.
 */
@Composable
private fun ColorChoice(state: String, chosen: Int, onChoose: (Color) -> Unit) {
    Row {
        for ((index, color) in sceneColors.withIndex()) {
            // The tag uses the index, not the colour: the first swatch under OFF is off:color0.
            Box(Modifier.padding(4.dp).size(32.dp).background(color)
                .border(if (color.toArgb() == chosen) 3.dp else 0.dp, Color.Black)
                .clickable { onChoose(color) }.testTag("$state:color$index"))
        }
    }
}
