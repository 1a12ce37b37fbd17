package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Fills the space of content not there yet: its text, if given, centred. */
@Composable
fun ContentPlaceholder(text: String?) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (text != null) Text(text)
    }
}
