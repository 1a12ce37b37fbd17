/*
 * Draws the form for one scene action: each widget's properties as a radio list, a free-text value
 * field and an OK button. The chosen property id and the typed value are kept in saveable Compose
 * state, so they survive recreation. On OK the id is resolved against the current pages, the
 * property and value go to updateSceneAction in the view model's scope, and the back stack is
 * popped once that call returns.
 */
package app.scene

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch

/**
 * The scene action editor in plain Compose: the properties of the widgets (SceneActionViewModel's
 * pages), one to choose, and the value it gets when the scene is switched to the action's state;
 * save stores the action and goes back.
 */
@Composable
fun SceneActionScreen(viewModel: SceneActionViewModel, navController: NavHostController) {
    // Starts at 0, so no radio is selected at first unless some property has id 0, and OK stays
    // disabled until a row is clicked.
    var chosen by rememberSaveable { mutableStateOf(0L) }
    var value by rememberSaveable { mutableStateOf("") }
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        Text("${viewModel.activateState}")
        for (widget in viewModel.pagesView.value) {
            Text(widget.name)
            for (property in widget.items) {
                Row(Modifier.fillMaxWidth().clickable { chosen = property.id }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(property.id == chosen, { chosen = property.id })
                    Text("${widget.name} / ${property.name}")
                }
            }
        }
        TextField(value, { value = it }, Modifier.fillMaxWidth().testTag("value"))
        // Recomputed on each recomposition, so if pagesView changes and the chosen id disappears,
        // property turns null and OK is disabled again.
        val property = viewModel.pagesView.value.flatMap { it.items }.firstOrNull { it.id == chosen }
        Button({
            viewModel.viewModelScope.launch {
                // The non-null assertion relies on the button being enabled only when property was
                // found.
                viewModel.updateSceneAction(property!!, value)
                navController.popBackStack()
            }
        }, enabled = property != null) { Text("OK") }
    }
}
