package app.details

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.model.WidgetPropertyData

/** The topic a message came on or went to, as the first line of its card. */
@Composable
fun DetailsHeader(modifier: Modifier?, data: WidgetPropertyData) {
    Text(data.rawTopic, modifier ?: Modifier, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
}

/** The message's payload as the card's body text. */
fun AnnotatedString.Builder.appendDetails(data: WidgetPropertyData) {
    append(data.value)
}
