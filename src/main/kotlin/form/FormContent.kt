/*
 * Lays out the add-broker step as a centred column with three text fields bound to
 * BrokerFormViewModel's states and a save button. Validation and saving happen in the view model,
 * whose navigation commands reach the nav controller through NavCommandCollector. The second
 * Content finds that controller through LocalNavController.
 */
package form

import app.groups.LocalNavController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.startup.NavCommandCollector
import com.solderen.mqttclient.R

/**
 * The onboarding's add-broker step ("StartOnboardingAddBroker/{isOnboarding}", ComposableBlock
 * index 2) in plain Compose: the broker's name, address and port, and save, which leads to the
 * connect step. The view model's navigation commands go to the root nav controller.
 */
object FormContent {
    @Composable
    fun Content(modifier: Modifier?, navController: NavHostController, viewModel: BrokerFormViewModel = hiltViewModel()) {
        // Keyed on the view model, so collection restarts only for a different instance and is
        // cancelled when the content leaves composition.
        LaunchedEffect(viewModel) { viewModel.sharedEvents.collect(NavCommandCollector(navController)) }
        Column(
            (modifier ?: Modifier).fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.start_onboarding_create), style = MaterialTheme.typography.headlineMedium)
            Field(viewModel.name, R.string.onboarding_broker_name)
            Field(viewModel.address, R.string.onboarding_broker_address)
            // The port stays text here; onSaveClick ignores the click unless it parses to
            // 1..65535.
            Field(viewModel.port, R.string.onboarding_broker_port)
            Button(onClick = viewModel::onSaveClick) { Text(stringResource(R.string.onboarding_save)) }
        }
    }

    @Composable
    private fun Field(state: MutableState<String>, label: Int) {
        // Each keystroke is written straight into the view model's state, which recomposes the
        // field.
        OutlinedTextField(state.value, { state.value = it }, label = { Text(stringResource(label)) }, singleLine = true)
    }

    /** The compiled onboarding block's form (ComposableBlock index 2): the nav controller is LocalNavController's. */
    @JvmStatic
    @Composable
    fun Content(modifier: Modifier?, viewModel: BrokerFormViewModel?) {
        // Without a controller in LocalNavController nothing is shown; a null view model falls
        // back to a Hilt one.
        LocalNavController.current?.let { Content(modifier, it, viewModel ?: hiltViewModel()) }
    }
}
