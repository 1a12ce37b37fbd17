package app.group2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.widget.entity2.WidgetDB

/** The widgets of one group in plain Compose: back, the group's name, add a widget and its widgets' names (each opens the widget editor). */
@Composable
fun GroupWidgetsScreen(viewModel: GroupEditViewModel, navController: NavHostController) {
    val widgets by viewModel.screenState().collectAsState()
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            Text(viewModel.state.value, Modifier.weight(1f))
            // The group's add action (AddWidgetRoute): the widget editor for a new widget in this group.
            IconButton(onClick = { navController.navigate("AddWidget/${viewModel.groupId}") }) {
                Icon(Icons.Filled.Add, contentDescription = "Add widget")
            }
        }
        // A widget opens in the widget editor (EditWidgetRoute).
        widgets.forEach { widget: WidgetDB -> Text(widget.name, Modifier.clickable { navController.navigate("EditWidget/${widget.id}") }.padding(16.dp)) }
    }
}
