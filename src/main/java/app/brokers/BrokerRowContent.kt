/*
 * Draws one broker row as a ConstraintLayout holding a connection toggle and, optionally, a count
 * label under it. Toggle changes go straight to onCheckedChange. The label appears only when
 * showCount is true and the property flow has emitted a non-null value.
 */
package app.brokers

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.components.ConnectionToggle
import kotlinx.coroutines.flow.Flow

@Composable
fun BrokerRowContent(
    isChecked: Boolean,
    isConnected: Boolean,
    isEnabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    showCount: Boolean,
    property: Flow<Long?>,
) {

    ConstraintLayout {
        val (countRef, rowRef) = createRefs()

        ConnectionToggle(
            Modifier.constrainAs(rowRef, ConstraintLayoutSetup),
            isChecked,
            isConnected,
            isEnabled,
            { onCheckedChange(it) },
        )

        if (showCount) {
            // collectAsState starts at null, so the label stays hidden until the flow emits a
            // number. A flow that only ever emits null never shows it.
            val value = property.collectAsState(initial = null).value
            if (value != null) {
                Text(
                    text = stringResource(2131755453, value),
                    modifier = Modifier.constrainAs(countRef) {
                        // The label is tied only to the toggle's bottom, so it has no horizontal
                        // constraint of its own.
                        top.linkTo(rowRef.bottom)
                    },
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}
