/*
 * Renders the Settings tab as a scrolling list of entries, and each click is sent to the view
 * model as a ClickEvent. The view model answers through two streams that the screen collects for
 * as long as it is composed. Its shared events either open the theme dialog, held in local state,
 * or navigate when the route exists in the nav graph. Its read actions become intents that open
 * the store page or a mail app. The dialog lists the theme modes with the current one marked, and
 * picking one closes it before handing the mode to the selection's callback.
 */
package app.startup

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.model.ThemeMode
import app.navigation.NavigationCommand
import app.settings.ClickEvent
import app.settings.DarkThemeState
import app.settings.ReadAction
import app.settings.SettingsViewModel
import app.ui.content.DialogState
import app.ui.content.ThemeModeSelection
import com.solderen.mqttclient.R

/** The Settings tab. */
object SettingsScreen {
    /**
     * The entries in display order. Each pairs the kind sent back in the ClickEvent with its title
     * string, and only THEME_MODE also shows a supporting line.
     */
    private val entries = listOf(
        DarkThemeState.THEME_MODE to R.string.settings_theme,
        DarkThemeState.SIZE_OF_WIDGET to R.string.settings_size_of_widget,
        DarkThemeState.BROKERS to R.string.settings_brokers,
        DarkThemeState.GROUPS to R.string.settings_groups,
        DarkThemeState.DATA_AND_STORAGE to R.string.settings_data_and_storage,
        DarkThemeState.BACKUP to R.string.settings_backup,
        DarkThemeState.RESTORE to R.string.settings_restore,
        DarkThemeState.PAY to R.string.settings_pay,
        DarkThemeState.RATE_APP to R.string.settings_rate_app,
        DarkThemeState.FEEDBACK to R.string.settings_feedback,
        DarkThemeState.PRIVACY_POLICY to R.string.settings_privacy_policy,
    )

    /**
     * Labels both the Theme entry's current mode and the dialog's options, which appear in this
     * map's order. getValue throws for a mode that is missing here, so a new ThemeMode needs an
     * entry.
     */
    private val themeNames = mapOf(
        ThemeMode.SYSTEM to R.string.theme_system,
        ThemeMode.LIGHT to R.string.theme_light,
        ThemeMode.DARK to R.string.theme_dark,
    )

    /**
     * The entries; the view model's commands open their screens (those whose routes the NavHost has)
     * and the theme dialog, its read actions the store page or a feedback mail.
     */
    @Composable
    fun Content(viewModel: SettingsViewModel, navController: NavController) {
        // Read during composition because the effect below starts activities from a coroutine,
        // where composition locals cannot be read.
        val context = LocalContext.current
        // Null means no dialog is shown. Because it is remembered, it survives recomposition but
        // not leaving the screen.
        val themeDialog = remember { mutableStateOf<ThemeModeSelection?>(null) }
        // Keyed on viewModel, so collection restarts only when a different view model is passed,
        // and it is cancelled when the screen leaves composition.
        LaunchedEffect(viewModel) {
            // A DialogState whose type is not a ThemeModeSelection sets null, which closes any
            // open dialog. A route the graph lacks is dropped instead of being passed to navigate,
            // which would throw for it.
            viewModel.sharedEvents.collect { command ->
                when (val destination = command.destination) {
                    is DialogState -> themeDialog.value = destination.type as? ThemeModeSelection
                    is NavigationCommand -> if (navController.graph.findNode(destination.route) != null) {
                        navController.navigate(destination.route, command.navOptions)
                    }
                }
            }
        }
        // Each action becomes an intent and is started. runCatching swallows a failed launch, such
        // as no app handling the intent, so one failure does not end the loop.
        LaunchedEffect(viewModel) {
            for (action in viewModel.readActions) runCatching { context.startActivity(action.intent(context)) }
        }
        // verticalScroll keeps all eleven entries reachable on short screens.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            for ((kind, title) in entries) {
                // The supporting lambda reads themeModeState.value, so the Theme entry recomposes
                // when the stored mode changes.
                ListItem(
                    headlineContent = { Text(stringResource(title)) },
                    supportingContent = if (kind == DarkThemeState.THEME_MODE) {
                        { Text(stringResource(themeNames.getValue(viewModel.themeModeState.value))) }
                    } else null,
                    modifier = Modifier.clickable { viewModel.onEvent(ClickEvent(kind)) },
                )
            }
        }
        // Shown while the state is non-null. confirmButton is empty, so picking a row is the only
        // way to choose, and dismissing closes the dialog without a change.
        themeDialog.value?.let { selection ->
            AlertDialog(
                onDismissRequest = { themeDialog.value = null },
                confirmButton = {},
                title = { Text(stringResource(R.string.settings_theme)) },
                text = {
                    Column {
                        for ((mode, name) in themeNames) {
                            ListItem(
                                headlineContent = { Text(stringResource(name)) },
                                leadingContent = { RadioButton(selected = mode == selection.selected, onClick = null) },
                                modifier = Modifier.selectable(mode == selection.selected) {
                                    // The dialog is closed before the callback runs. Picking the
                                    // mode that is already selected still closes it and calls
                                    // onSelect again.
                                    themeDialog.value = null
                                    selection.onSelect(mode)
                                },
                            )
                        }
                    }
                },
            )
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added to both intents because the context from LocalContext need
     * not be an Activity.
     */
    private fun ReadAction.intent(context: Context): Intent = when (this) {
        // Opens the store listing for this app's own package name.
        ReadAction.RATE_APP -> Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        // An empty mailto address limits the choice to mail apps and leaves the recipient to the
        // user. The subject is the app's name.
        ReadAction.FEEDBACK -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
    }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
