package app.ui.indicator

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/** Shows a property's current value as text (kind 8: the regulator's value). */
@Composable
fun ValueIndicator(kind: Int, modifier: Modifier, value: State<String?>, color: Long, background: Long) {
    Text(value.value ?: "", modifier)
}
