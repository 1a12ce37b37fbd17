package app.types

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.compose2.AppHelpers

/** One radio row per type, the current one selected; picking a row calls [onSelected]. */
@Composable
fun TypeOptions(currentType: ContentType, onSelected: (ContentType) -> Unit) {
    Column {
        for (type in ContentType.entries) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = type == currentType, onClick = { onSelected(type) })
                AppHelpers.renderStatusText(type)
            }
        }
    }
}
