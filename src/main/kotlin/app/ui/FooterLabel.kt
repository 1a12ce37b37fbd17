package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The last line of a message card (its time), small and in the colour it is given. */
@Composable
fun FooterLabel(modifier: Modifier, color: Color, text: String) {
    Text(text, modifier, color = color, style = MaterialTheme.typography.labelSmall)
}
