package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.util.DateFormats

/** When the last value came; nothing before the first one (-1). */
@Composable
fun LastUpdateText(modifier: Modifier, lastUpdate: State<Long>) {
    val time = lastUpdate.value
    Text(if (time < 0) "" else "${DateFormats.formatDate(time)} ${DateFormats.formatTime(time)}", modifier)
}
