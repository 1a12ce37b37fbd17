/*
 * Renders one topic as a full-width clickable text row whose background marks the selection.
 */
package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.Topic

/** A topic of a list to pick from; the picked one is highlighted. */
@Composable
fun ClickableItemRow(topic: Topic, isSelected: Boolean, onClick: () -> Unit) {
    // A transparent background leaves unselected rows plain, so only the picked row shows the
    // secondary container colour.
    val background = if (isSelected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent
    // Clickable comes before padding, so the whole padded row takes the tap.
    Text(
        topic.value,
        Modifier.fillMaxWidth().background(background).clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
