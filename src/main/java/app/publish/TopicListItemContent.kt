/*
 * Draws one row of a list, with its layout picked by kind. Kind 0 shows history entries: a
 * PropertyValue becomes a centred section header, another PropertyModel goes to the content
 * composable, and null becomes a blank placeholder. Any other kind shows a selectable topic row.
 * For that kind, content holds the selected topic state.
 */
package app.publish

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.common.ClickableItemRow
import app.model.PropertyModel
import app.model.PropertyValue
import app.model.Topic
import app.ui.content.SectionHeader
import app.ui.topics.SelectTopicAction
import app.util.formatHeader

internal class TopicListItemContent(
    private val kind: Int,
    private val content: Any,
    private val items: List<*>,
) {
    @Composable
    operator fun invoke(item: Any, index: Int) {
        when (kind) {
            0 -> {
                // Entries may be null, so the cast is nullable.
                val historyEntry = items[index] as PropertyModel?
                if (historyEntry != null) {
                    if (historyEntry is PropertyValue) {
                        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                            SectionHeader(formatHeader(historyEntry.value))
                        }
                    } else {
                        (content as @Composable (PropertyModel) -> Unit)(historyEntry)
                    }
                } else {
                    // Placeholder row while the item is not loaded yet.
                    Text(" ", fontSize = 20.sp)
                }
            }
            else -> {
                val topic = items[index] as Topic
                val selectedTopic = content as MutableState<Topic>
                // Identity comparison, so an equal but distinct Topic instance is not shown as
                // selected.
                val isSelected = selectedTopic.value === topic
                // Remembered per topic, so a new action is built only when this row's topic
                // changes.
                val onClick = remember(topic) { SelectTopicAction(topic, selectedTopic) }
                ClickableItemRow(topic, isSelected, onClick)
            }
        }
    }
}
