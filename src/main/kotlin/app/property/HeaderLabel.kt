package app.property

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.model.WidgetPropertyData

/** A message card's heading (the property's name). */
@Composable
fun HeaderLabel(modifier: Modifier, text: String) {
    Text(text, modifier, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
}

/** The message's topic and payload as the card's body text. */
fun AnnotatedString.Builder.appendSummary(data: WidgetPropertyData) {
    append(data.rawTopic)
    append(": ")
    append(data.value)
}
