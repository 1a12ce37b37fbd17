package app.ui.progress

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.LoadingIndicator

/** A message beside a small progress circle, while something is under way. */
@Composable
fun ProgressMessage(message: String) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        LoadingIndicator()
        Text(message, Modifier.padding(start = 8.dp))
    }
}
