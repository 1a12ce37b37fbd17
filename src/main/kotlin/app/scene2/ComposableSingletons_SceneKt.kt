package app.scene2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solderen.mqttclient.R

/**
 * The button contents ComposableContent hands to its buttons (what each shows is guessed): a done
 * icon, a clear icon, and the cancel and OK texts.
 */
object ComposableSingletons_SceneKt {
    val lambda_1723346: @Composable () -> Unit = { Icon(Icons.Filled.Check, contentDescription = "Done") }

    val lambda_5: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Clear") }

    val lambda_1699166: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }

    val lambda_1545051: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }

    val lambda_11: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }
}
