/*
 * Draws the first onboarding screen and turns the view model's navigation commands into moves of
 * the given nav controller. Each button passes its click to a view model method by reference.
 * Those methods log analytics and emit commands, which the effect collects while the screen stays
 * composed.
 */
package app.onboarding.start

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.startup.NavCommandCollector
import com.solderen.mqttclient.R

/**
 * The "RestoreDataOrCreateBroker" route in plain Compose: restore data, add a broker or skip, with
 * the test tags that the route's semantics give (SingleArgDispatcher kinds 2 and 3). The view
 * model's navigation commands go to the root nav controller.
 */
@Composable
fun StartOnboardingScreen(navController: NavHostController, viewModel: StartOnboardingViewModel = hiltViewModel()) {
    // Keyed on the view model, so collecting starts once and restarts only if another view model
    // instance is passed; leaving composition cancels it.
    LaunchedEffect(viewModel) { viewModel.navigationEvents.collect(NavCommandCollector(navController)) }
    // Spaced-by with CenterVertically puts 16 dp between the children and centres the whole group
    // vertically.
    Column(
        Modifier.fillMaxSize().padding(24.dp).testTag("restore_data_or_create_broker_screen"),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.start_onboarding_title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.start_onboarding_text))
        // Create is the filled primary action, restore is outlined and skip is a text button; only
        // skip carries its own test tag.
        Button(onClick = viewModel::onCreateClick) { Text(stringResource(R.string.start_onboarding_create)) }
        OutlinedButton(onClick = viewModel::onRestoreClick) { Text(stringResource(R.string.start_onboarding_restore)) }
        TextButton(
            onClick = viewModel::onSkipClick,
            modifier = Modifier.testTag("restore_data_or_create_broker_screen_skip_button"),
        ) { Text(stringResource(R.string.start_onboarding_skip)) }
    }
}
