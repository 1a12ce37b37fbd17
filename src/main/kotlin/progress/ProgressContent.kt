/*
 * Renders the onboarding restore step as one centred column: a title, explanatory text, a back
 * button and the backup screen's restore content. The overload without a controller reads it from
 * LocalNavController and draws nothing when none is provided. LabeledTextField draws a validated
 * single-line outlined field and is called with the composer passed explicitly, as compiled
 * callers do.
 */
package progress

import app.groups.LocalNavController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.solderen.mqttclient.R

/**
 * The onboarding's restore step ("StartOnboardingRestore/{isOnboarding}", ComposableBlock index 1)
 * in plain Compose, with the backup screen's restore; back returns to the first onboarding screen.
 */
object ProgressContent {
    @Composable
    fun Content(modifier: Modifier?, navController: NavHostController) {
        // A null modifier falls back to the plain Modifier. Children are 16dp apart and centred
        // vertically as a group.
        Column(
            (modifier ?: Modifier).fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.start_onboarding_restore), style = MaterialTheme.typography.headlineMedium)
            Text(stringResource(R.string.onboarding_restore_text))
            // Pops one back-stack entry, returning to whichever screen lies below the restore
            // step.
            TextButton(onClick = { navController.popBackStack() }) { Text(stringResource(R.string.onboarding_back)) }
            // Hilt supplies the backup view model, scoped to the current ViewModelStoreOwner.
            backup.BackupContent(hiltViewModel())
        }
    }

    /** The compiled onboarding block's form (ComposableBlock index 1): the nav controller is LocalNavController's. */
    @JvmStatic
    @Composable
    fun Content(modifier: Modifier?) {
        // With no controller in the composition, nothing is drawn.
        LocalNavController.current?.let { Content(modifier, it) }
    }

    /** The topic form's labelled text field of [state], in compiled form; shown in error while its text is not valid. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun LabeledTextField(
        modifier: Modifier, state: app.ui.content.ValidatedTextField, label: Int, readOnly: Boolean, placeholder: Any?,
        onValueChange: ((String) -> Unit)?, leadingIcon: Any?, trailingIcon: Any?,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions, keyboardActions: Any?, visualTransformation: Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // The value always comes from state, so a null onValueChange makes edits vanish. isError
        // follows the state's validity. The lambda is cast to the function type of compiled
        // composable lambdas and invoked with the caller's composer. The changed and defaults
        // masks are not passed on; 0 is passed instead.
        val field: @Composable () -> Unit = {
            androidx.compose.material3.OutlinedTextField(
                value = state.textFieldValue.text,
                onValueChange = onValueChange ?: {},
                modifier = modifier,
                label = { Text(stringResource(label)) },
                isError = !state.isValid,
                keyboardOptions = keyboardOptions,
                singleLine = true,
            )
        }
        (field as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}
