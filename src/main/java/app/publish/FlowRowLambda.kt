/*
 * Builds composable lambdas that lay out a property's value, a 16 dp gap and its half-transparent
 * footer in a FlowRow, which moves the footer to a new line when they do not fit. The first
 * variant pads an outer Column, keeps items at the start and lets the value be selected. The
 * second pads the FlowRow itself and packs items toward the end.
 */
package app.publish

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.WidgetPropertyData
import app.ui.FooterLabel

// Selectable value followed by the footer, flowing from the start
@OptIn(ExperimentalLayoutApi::class)
internal fun selectableRowContent(data: WidgetPropertyData): @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        FlowRow(horizontalArrangement = Arrangement.Start) {
            // Only the value is selectable, because the footer sits outside the container.
            SelectionContainer {
                Text(text = data.value, style = MaterialTheme.typography.bodySmall)
            }
            Spacer(Modifier.size(16.dp))
            // The 8 dp top padding lowers the footer relative to the value when both share a line.
            FooterLabel(
                Modifier.padding(top = 8.dp),
                MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                data.footer
            )
        }
    }
}

// Value followed by the footer, flowing from the end
@OptIn(ExperimentalLayoutApi::class)
internal fun endAlignedRowContent(data: WidgetPropertyData): @Composable () -> Unit = {
    FlowRow(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.End
    ) {
        // There is no SelectionContainer here, so the value cannot be selected.
        Text(text = data.value, style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.size(16.dp))
        FooterLabel(
            Modifier.padding(top = 8.dp),
            MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.5f),
            data.footer
        )
    }
}
