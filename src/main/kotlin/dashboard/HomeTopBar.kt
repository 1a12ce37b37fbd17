/*
 * Shows the home screen's top app bar, whose title text comes from the view model's title state
 * each time it recomposes.
 */
package dashboard

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import home.HomeViewModel

/** The home screen's bar with its title. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeTopBar(viewModel: HomeViewModel) {
    TopAppBar(title = { Text(viewModel.title.value) })
}
