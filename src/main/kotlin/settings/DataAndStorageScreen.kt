/*
 * Draws one scrolling settings column whose state comes entirely from the view model's flows, so
 * the switch and the radio buttons move only after a stored value changes. A launched effect turns
 * each background-work event into a system settings screen. A private extension builds that
 * screen's intent. Each period row writes the period's enum name to the preferences, and the rows
 * compare that same name to decide which one is selected.
 */
package settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.settings.DataPeriod
import app.storage.PreferenceKeys
import com.solderen.mqttclient.R
import kotlinx.coroutines.launch

/** Settings' "Data and storage": background work and how long received data is kept. */
object DataAndStorageScreen {
    /**
     * mapOf keeps insertion order, so the rows appear from one day down to always.
     */
    private val periodNames = mapOf(
        DataPeriod.ONE_DAY to R.string.data_period_one_day,
        DataPeriod.THREE_DAYS to R.string.data_period_three_days,
        DataPeriod.SEVEN_DAYS to R.string.data_period_seven_days,
        DataPeriod.THIRTY_DAYS to R.string.data_period_thirty_days,
        DataPeriod.ALWAYS to R.string.data_period_always,
    )

    /**
     * The background switch turns background work on through the view model (which first asks for
     * the missing device grants) and off through ClearBackgroundFlagJob; a period is stored by its
     * name, from which the start view model schedules the clean work.
     */
    @Composable
    fun Content(viewModel: BackgroundWorkViewModel) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Both values start at a placeholder until their flows emit: the switch shows off, and
        // while period is null no radio button is selected.
        val backgroundSync by viewModel.settingsState.collectAsState(initial = false)
        val period by viewModel.settingsRepo.saveDataPeriod.collectAsState(initial = null)
        // Keyed on the view model, the collection restarts only if the view model changes, and it
        // stops when the screen leaves composition.
        LaunchedEffect(viewModel) {
            // A failed cast, or a device with no activity for the intent, throws inside
            // runCatching; that event is dropped and collecting goes on.
            viewModel.workEvents.collect { event ->
                runCatching { context.startActivity((event as BackgroundWorkEvent).request(context)) }
            }
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // The switch has no handler of its own, so the row's toggleable takes the click and
            // passes the negation of the current value.
            ListItem(
                headlineContent = { Text(stringResource(R.string.settings_background_work)) },
                trailingContent = { Switch(checked = backgroundSync == true, onCheckedChange = null) },
                modifier = Modifier.toggleable(backgroundSync == true) { on ->
                    if (on) viewModel.enableBackgroundWork() else scope.launch { ClearBackgroundFlagJob(viewModel).run() }
                },
            )
            ListItem(headlineContent = { Text(stringResource(R.string.settings_keep_data)) })
            // Each row compares its enum name with the stored string; for example, a stored
            // "SEVEN_DAYS" selects the seven-day row.
            for ((entry, name) in periodNames) {
                ListItem(
                    headlineContent = { Text(stringResource(name)) },
                    leadingContent = { RadioButton(selected = entry.name == period, onClick = null) },
                    modifier = Modifier.selectable(entry.name == period) {
                        // Clicking the row that is already selected stores the same name again;
                        // the write runs in the composition's coroutine scope.
                        scope.launch { viewModel.settingsRepo.setPreference(PreferenceKeys.saveDataStateKey, entry.name) }
                    },
                )
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an activity.
     */
    private fun BackgroundWorkEvent.request(context: Context): Intent = when (this) {
        BackgroundWorkEvent.REQUEST_USAGE_STATS_PERMISSION -> Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        // This request concerns one app, so it names the app through a package URI.
        BackgroundWorkEvent.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS ->
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))
    }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
