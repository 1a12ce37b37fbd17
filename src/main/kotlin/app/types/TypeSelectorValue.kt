package app.types

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.compose2.AppHelpers

/** The chosen type at the end of the selector row; a click calls [onTypeClick] with it. */
@Composable
fun TypeSelectorValue(onTypeClick: (ContentType) -> Unit, type: ContentType) {
    TextButton(onClick = { onTypeClick(type) }) {
        AppHelpers.renderStatusText(type)
    }
}
