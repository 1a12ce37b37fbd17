/*
 * Keeps the broker editor in step with BrokerViewModel. The state flow decides what is drawn, and
 * every input becomes an event sent to onEvent. A collected command stream either opens the
 * confirm dialog or changes the navigation back stack. Text fields show only what the view model
 * writes back, so typed text reaches the screen through the state. Field errors stay hidden until
 * save has been pressed once.
 */
package app.broker

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.navigation.NavigationCommand
import app.ui.content.ConfirmDialogItem
import app.ui.content.DialogState
import app.ui.content.ValidatedTextField
import com.solderen.mqttclient.R

/**
 * The broker editor in plain Compose over BrokerViewModel: back, the title, the broker's name,
 * protocol, host, port, client id, authentication with login and password, the self-signed
 * certificate switch for TLS, and save. Each input goes to BrokerViewModel.onEvent. After a save
 * was tried, a field that fails its check shows why. The view model's commands are carried out
 * here: a dialog is shown, a route takes the editor's place, anything else leaves the editor.
 */
@Composable
fun BrokerEditorScreen(viewModel: BrokerViewModel, navController: NavHostController) {
    val state by viewModel.uiState.collectAsState()
    var dialog by remember { mutableStateOf<ConfirmDialogItem?>(null) }
    var saveTried by remember { mutableStateOf(false) }
    // Keyed to the view model: collection starts once per view model, restarts if another one is
    // passed in, and stops when the screen leaves the composition.
    LaunchedEffect(viewModel) {
        viewModel.sharedEvents.collect { command ->
            when (val destination = command.destination) {
                is DialogState -> dialog = destination.type as ConfirmDialogItem
                is NavigationCommand -> {
                    // The command clears the editor from the back stack: back from there leads to the list.
                    navController.popBackStack()
                    navController.navigate(destination.route, command.navOptions)
                }
                else -> navController.popBackStack()
            }
        }
    }
    // System back goes to the view model just like the arrow button, so the editor is left only
    // when a command comes back, which lets the view model ask about unsaved changes first.
    BackHandler { viewModel.onEvent(BackItemClick) }
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { viewModel.onEvent(BackItemClick) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            Text(stringResource(state.titleResId))
        }
        // Until the broker is loaded only the back arrow and the title show; return@Column ends
        // the column's content here.
        val broker = state.brokerUI ?: return@Column
        Field(broker.name, ThemeObserver, R.string.onboarding_broker_name, R.string.broker_name_empty, saveTried, viewModel)
        Row {
            for (protocol in state.protocols) {
                FilterChip(
                    selected = broker.protocol.value.toString() == protocol.toString(),
                    onClick = { viewModel.onEvent(AfterProtocolChanged(protocol)) },
                    label = { Text(protocol.toString()) },
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
        }
        Field(broker.url, UrlObserver, R.string.onboarding_broker_address, R.string.broker_host_invalid, saveTried, viewModel)
        Field(broker.port, PortObserver, R.string.onboarding_broker_port, R.string.broker_port_invalid, saveTried, viewModel)
        // A null error id means the client id, login and password fields are never flagged.
        Field(broker.clientId, LogoutObserver, R.string.client_id, null, saveTried, viewModel)
        Toggle(R.string.authentication, broker.auth.value) { viewModel.onEvent(OnClick(AuthToggle)) }
        // Login and password are drawn only while authentication is on; toServerConfig also drops
        // them when it is off.
        if (broker.auth.value) {
            Field(broker.login, UsernameObserver, R.string.login, null, saveTried, viewModel)
            Field(broker.pass, PasswordObserver, R.string.password, null, saveTried, viewModel)
        }
        // toBrokerUi sets showSelfSignedCertCheckBox from ProtocolUtils.requiresCertificate for
        // the broker's protocol.
        if (broker.showSelfSignedCertCheckBox.value) {
            Toggle(R.string.self_signed_cert, broker.selfSignedCert.value) { viewModel.onEvent(OnClick(SelfSignedToggle)) }
        }
        // saveTried is set before the event, so a field that fails its check shows its error on
        // this same press.
        Button(onClick = { saveTried = true; viewModel.onEvent(OnClick(SaveButton)) }) {
            Text(stringResource(R.string.save))
        }
    }
    // Each button, and a dismiss from outside, clears the dialog before running its handler; a
    // dismiss counts as cancel and runs backAction.
    dialog?.let { shown ->
        AlertDialog(
            onDismissRequest = { dialog = null; shown.backAction() },
            confirmButton = { TextButton({ dialog = null; shown.actionHandler() }) { Text(stringResource(shown.okLabel)) } },
            dismissButton = { TextButton({ dialog = null; shown.backAction() }) { Text(stringResource(shown.cancelText)) } },
            text = { Text(shown.body) },
        )
    }
}

@Composable
private fun Field(
    field: MutableState<ValidatedTextField>,
    observer: FieldObserver,
    label: Int,
    error: Int?,
    saveTried: Boolean,
    viewModel: BrokerViewModel,
) {
    // Example: after save, a port field whose isValid is false shows broker_port_invalid; before
    // save, or for a field with no error id, nothing is flagged. Because invalid implies error is
    // not null, error!! below always has a value.
    val invalid = saveTried && error != null && !field.value.isValid
    // Typed text is only sent as AfterTextChanged with the field's observer; the box shows
    // field.value, so the edit appears once the view model writes it back.
    OutlinedTextField(
        value = field.value.textFieldValue,
        onValueChange = { viewModel.onEvent(AfterTextChanged(observer, it)) },
        label = { Text(stringResource(label)) },
        isError = invalid,
        supportingText = if (invalid) ({ Text(stringResource(error!!)) }) else null,
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun Toggle(label: Int, checked: Boolean, onClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The label takes the row's spare width, which pushes the switch to the end; the switch's
        // new value is not passed to onClick, so it moves only when the state changes.
        Text(stringResource(label), Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = { onClick() })
    }
}
