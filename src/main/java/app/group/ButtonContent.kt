package app.group

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solderen.mqttclient.R

// Label of the save button.
val ButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.save))
}
