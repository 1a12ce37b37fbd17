package text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** A section header: the text in the given style, else the theme's title style. */
@Composable
fun HeaderText(modifier: Modifier, text: String, style: TextStyle?) {
    Text(text, modifier = modifier, style = style ?: MaterialTheme.typography.titleMedium)
}
