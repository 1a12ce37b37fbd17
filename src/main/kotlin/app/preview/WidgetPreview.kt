package app.preview

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A widget's preview: its current value as text, nothing while it has none. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun WidgetPreview(modifier: Modifier, data: Any?, style: Any?, composer: Composer, changed: Int) {
    val preview: @Composable () -> Unit = {
        if (data != null) Text(data.toString(), modifier, style = MaterialTheme.typography.bodySmall)
    }
    (preview as (Composer, Int) -> Unit)(composer, 0)
}
