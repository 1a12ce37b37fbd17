/*
 * Draws the content of one pager or list slot, with the behaviour chosen by kind. Kind 0 shows a
 * section header from a paging item. Any other kind shows a clickable image page from a widget
 * type picker. The untyped constructor fields are cast according to kind. For kind 0, source is
 * the paging items, holder the last header text and textState the displayed header state.
 * Otherwise source is the picker state, holder the PagerState and textState a CoroutineScope.
 */
package app.publish

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.paging.compose.c_2 as LazyPagingItems
import app.model.PropertyValue as PropertyModel
import app.ui.content.SectionHeader
import app.ui.pager.PagerImage
import app.util.formatHeader
import app.widget.edit.PageClickAction
import app.widget.picker.FadeGraphicsLambda as PageLayerTransform
import app.widget.picker.WidgetTypePickerState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class PagerSlotContent(
    private val source: Any,
    private val holder: Any,
    private val textState: Any,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        when (kind) {
            0 -> {
                val pagingItems = source as LazyPagingItems
                // Any exception from the lookup or the cast becomes null, so that slot draws
                // nothing instead of failing.
                val item = runCatching { pagingItems.b(index) as PropertyModel? }.getOrNull()
                val textValue = item?.let { formatHeader(it.value) }
                if (textValue != null) {
                    // The ObjectRef keeps the last written title between calls without triggering
                    // recomposition.
                    val lastValue = holder as Ref.ObjectRef<String?>
                    val currentValue = textState as MutableState<String>
                    // The header state is only written when the formatted title changes.
                    if (textValue != lastValue.element) {
                        currentValue.value = textValue
                        lastValue.element = textValue
                    }
                    with(scope as BoxScope) {
                        SectionHeader(currentValue.value)
                    }
                }
            }
            else -> {
                val widgetTypePickerState = source as WidgetTypePickerState
                // Indices at or beyond the item count draw nothing.
                if (index < widgetTypePickerState.items.size) {
                    val item = widgetTypePickerState.items[index]
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        val pagerState = holder as PagerState
                        // Keyed on pager, index and picker, so the layer lambda is rebuilt only
                        // when one of them changes, not on every recomposition.
                        val layerBlock = remember(pagerState, index, widgetTypePickerState) {
                            PageLayerTransform(pagerState, index, widgetTypePickerState)
                        }
                        val layerModifier = Modifier.graphicsLayer(layerBlock)
                        val coroutineScope = textState as CoroutineScope
                        // Keyed like the layer block, with the coroutine scope added because the
                        // click action is built with it.
                        val onClick = remember(pagerState, index, widgetTypePickerState, coroutineScope) {
                            PageClickAction(pagerState, index, widgetTypePickerState, coroutineScope)
                        }
                        PagerImage(layerModifier, item, onClick)
                    }
                }
            }
        }
    }
}
