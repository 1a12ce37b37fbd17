/*
 * Draws the onboarding connect screen from the view model's state and forwards its events:
 * navigation commands go to the nav controller, and snackbar messages become a text line. Until
 * the state is Loaded, only the title, a not-connected text and the next button show. The second
 * entry point takes the nav controller from the composition local.
 */
package intro

import app.groups.LocalNavController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.startup.NavCommandCollector
import base.UiEvent
import com.solderen.mqttclient.R
import com.solderen.mqttclient.presentation.screen.onbording.broker.OnboardingConnectBrokerViewModel
import model.OnboardingConnectBrokerUiState

/**
 * The onboarding's connect step ("OnbordingConnectBroker/{brokerId}", ComposableBlock index 3) in
 * plain Compose: the broker being connected, whether it is connected, and next, which ends the
 * onboarding at home. The view model's navigation commands go to the root nav controller.
 */
object IntroContent {
    @Composable
    fun Content(
        modifier: Modifier?,
        navController: NavHostController,
        viewModel: OnboardingConnectBrokerViewModel = hiltViewModel(),
    ) {
        // Holds the latest snackbar message's string resource id; null shows no message line.
        var message by remember { mutableStateOf<Int?>(null) }
        // Keyed on the view model, so collection restarts only when the view model changes.
        LaunchedEffect(viewModel) { viewModel.sharedEvents.collect(NavCommandCollector(navController)) }
        LaunchedEffect(viewModel) {
            // Only ShowSnackbar events are used; a newer message replaces the shown one.
            for (event in viewModel.uiEvents) if (event is UiEvent.ShowSnackbar) message = event.message
        }
        // Any state other than Loaded, such as while loading, becomes null.
        val state = viewModel.uiState.value as? OnboardingConnectBrokerUiState.Loaded
        Column(
            (modifier ?: Modifier).fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.onboarding_connect_title), style = MaterialTheme.typography.headlineMedium)
            state?.let { Text(it.broker.name) }
            // A missing state counts as not connected.
            Text(stringResource(if (state?.isConnected == true) R.string.onboarding_connected else R.string.onboarding_not_connected))
            Button(onClick = viewModel::onNextClick) { Text(stringResource(R.string.onboarding_next)) }
            message?.let { Text(stringResource(it)) }
        }
    }

    /** The compiled onboarding block's form (ComposableBlock index 3): the nav controller is LocalNavController's. */
    @JvmStatic
    @Composable
    fun Content(modifier: Modifier?) {
        // Without a nav controller in the composition, nothing is drawn.
        LocalNavController.current?.let { Content(modifier, it) }
    }
}
