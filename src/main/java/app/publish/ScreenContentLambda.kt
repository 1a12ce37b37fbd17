/*
 * Builds composable lambdas that stack a header, annotated body text and a half-transparent footer
 * aligned to the end in a padded Column. The details variant always draws its header and spaces
 * children 4 dp apart. The summary variant draws the header only when it is not blank and adds no
 * spacing.
 */
package app.publish

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.details.DetailsHeader
import app.details.appendDetails
import app.model.WidgetPropertyData
import app.property.HeaderLabel
import app.property.appendSummary
import app.ui.FooterLabel

// Header, detail text and an end-aligned footer
internal fun detailsContent(data: WidgetPropertyData): @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        DetailsHeader(null, data)
        // appendDetails rebuilds the text on each recomposition of this lambda.
        val text = buildAnnotatedString { appendDetails(data) }
        Text(text = text, textAlign = TextAlign.Start, style = MaterialTheme.typography.bodySmall)
        FooterLabel(
            Modifier.align(Alignment.End),
            MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
            data.footer
        )
    }
}

// Optional header, summary text and an end-aligned footer
internal fun summaryContent(data: WidgetPropertyData): @Composable () -> Unit = {
    Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        // A header made only of whitespace counts as blank, so it is skipped too.
        if (data.header.isNotBlank()) {
            HeaderLabel(Modifier.align(Alignment.Start), data.header)
        }
        val text = buildAnnotatedString { appendSummary(data) }
        Text(text = text, style = MaterialTheme.typography.bodySmall)
        // Uses onPrimaryContainer rather than onSurfaceVariant, unlike the details footer.
        FooterLabel(
            Modifier.align(Alignment.End),
            MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.5f),
            data.footer
        )
    }
}
