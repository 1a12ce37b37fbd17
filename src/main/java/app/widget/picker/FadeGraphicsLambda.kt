/*
 * Graphics-layer lambda that shrinks and fades a pager page by its distance from the live scroll
 * position. It uses the wrap-around index from resolveIndex, so the first and last pages count as
 * neighbours.
 */
package app.widget.picker

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp
import kotlin.math.abs

class FadeGraphicsLambda(
    private val scrollState: PagerState,
    private val index: Int,
    private val state: WidgetTypePickerState
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        // This is lastIndex, not size, to match the lastIndex parameter of resolveIndex.
        val count = state.items.lastIndex
        val initialIndex = WidgetTypePicker.initialIndex
        val mappedIndex = WidgetTypePicker.resolveIndex(scrollState, index, count)

        // Fractional scroll position: page 2 dragged 30% forward gives 2.3.
        val scrollOffset = scrollState.currentPage + scrollState.currentPageOffsetFraction
        val distance = abs(scrollOffset - mappedIndex)

        // A distance of 0.5 gives scale 0.875 and alpha 0.75; pages a full page or more away stay
        // at 0.75 and 0.5.
        val t = distance.coerceIn(0f, 1f)

        val scale = lerp(0.75f, 1.0f, 1.0f - t)
        layer.scaleX = scale
        layer.scaleY = scale

        layer.alpha = lerp(0.5f, 1.0f, 1.0f - t)
    }
}
