/*
 * Composables for the onboarding: a padded button that lays out its icon and text in a row, and a
 * large title line.
 */
package app.util

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The onboarding's title line and its main button. */
object LabeledTextRow {
    /** The main button: its icon, then its text. */
    @Composable
    fun PrimaryButton(text: String, enabled: Boolean, icon: @Composable () -> Unit, onClick: () -> Unit) {
        // The 16 dp padding sits outside the button, so it spaces the button from its neighbours
        // and does not make the button larger.
        Button(onClick = onClick, enabled = enabled, modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                icon()
                Text(text, Modifier.padding(start = 8.dp))
            }
        }
    }

    /** A screen's title line. */
    @Composable
    fun Title(modifier: Modifier, title: String) {
        // The padding comes after the caller's modifier, so it falls inside any size or background
        // set there.
        Text(title, modifier.padding(8.dp), style = MaterialTheme.typography.titleLarge)
    }
}
