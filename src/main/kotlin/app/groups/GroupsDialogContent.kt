package app.groups

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.solderen.mqttclient.R

/** The dashboard dialog's buttons: OK confirms (GroupIntent.Confirm) and closes, Cancel closes. */
@Composable
fun GroupsDialogContent(viewModel: BrokerGroupViewModel, openDialog: MutableState<Boolean>) {
    Surface {
        Row {
            TextButton(onClick = {
                viewModel.onIntent(GroupIntent.Confirm)
                openDialog.value = false
            }) { Text(stringResource(R.string.ok)) }
            TextButton(onClick = { openDialog.value = false }) { Text(stringResource(R.string.cancel)) }
        }
    }
}
