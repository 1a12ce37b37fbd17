package app.group2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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

/** The widgets of one group in plain Compose: back, the group's name and its widgets' names. */
@Composable
fun GroupWidgetsScreen(viewModel: GroupEditViewModel, navController: NavHostController) {
    val widgets by viewModel.screenState().collectAsState()
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            Text(viewModel.state.value)
        }
        widgets.forEach { widget: WidgetDB -> Text(widget.name, Modifier.padding(16.dp)) }
    }
}
