package selector

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color

/** A selectable card in its compiled form (composer and changed last). */
object SelectableCardKt {
    /**
     * A card drawn in [containerColor] ([selectedColor] while [selected]), faded while [dimmed]; a click calls
     * [onClick], a long click [onLongClick].
     */
    @JvmStatic
    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SelectableCard(
        modifier: Modifier,
        dimmed: Boolean,
        selected: Boolean,
        containerColor: Long,
        selectedColor: Long,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        val body = content as @Composable () -> Unit
        val card: @Composable () -> Unit = {
            Card(
                modifier.alpha(if (dimmed) 0.6f else 1f).combinedClickable(onLongClick = onLongClick, onClick = onClick),
                colors = CardDefaults.cardColors(Color((if (selected) selectedColor else containerColor).toULong())),
            ) { body() }
        }
        (card as (Composer, Int) -> Unit)(composer, 0)
    }
}
