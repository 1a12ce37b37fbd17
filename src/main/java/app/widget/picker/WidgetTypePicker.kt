/*
 * Shows a pager of widget previews for choosing a widget type. PickerContent keeps the pager and
 * WidgetTypePickerState in step both ways: one coroutine reports page changes through
 * onCurrentItemChanged, and another scrolls whenever the selected index changes.
 * FadeGraphicsLambda scales and fades each page, using resolveIndex to treat the list as circular.
 * ScrollOffsetLambda measures the layout and feeds back a centering offset.
 */
package app.widget.picker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import app.widget.picker.PickerPager as SceneUiHelpers
import app.util3.rawState
import app.ui.theme.LocalDimensions as LocalDimens
import app.widget.picker.PickerMocks as UiUtils
import app.util3.MiscUtils
import app.widget.model.WidgetModel as WidgetConfig
import app.data.entity.WidgetGroup as WidgetSettings
import app.widget.mapper.PropertyMappers
import app.widget.page.WidgetTypePickerPage
import app.widget.property.WidgetProperty2
import app.widget.state.SingleWidgetUI
import app.widget.state.WidgetUI
import kotlinx.coroutines.flow.MutableStateFlow

object WidgetTypePicker {
    const val initialIndex = 0

    // Sample widgets with one to four properties
    private val previewItems: List<WidgetUI> = run {
        // Only the first preview item uses this property; createMockData builds the others from
        // fresh mock properties.
        val property = UiUtils.mockNumericProperty()
        // The states are set before toDisplayModel below reads the property.
        property.stateTrigger = MutableStateFlow(app.connection.DisconnectedState(null))
        property.rawState = MutableStateFlow(MiscUtils.createRawMessage("99.9"))
        listOf(
            SingleWidgetUI(
                WidgetConfig(
                    0L,
                    "mock",
                    WidgetSettings(7, 0L, ""),
                    android.support.v4.media.session.a_2.P(property),
                    true,
                    0
                ),
                PropertyMappers.toDisplayModel(property),
                mutableStateOf(false)
            ),
            MiscUtils.createMockData(
                listOf<WidgetProperty2>(UiUtils.mockNumericProperty(), UiUtils.mockNumericProperty())
            ),
            MiscUtils.createMockData(
                listOf<WidgetProperty2>(
                    UiUtils.mockNumericProperty(),
                    UiUtils.mockNumericProperty(),
                    UiUtils.mockNumericProperty()
                )
            ),
            MiscUtils.createMockData(
                listOf<WidgetProperty2>(
                    UiUtils.mockNumericProperty(),
                    UiUtils.mockNumericProperty(),
                    UiUtils.mockNumericProperty(),
                    UiUtils.mockNumericProperty()
                )
            )
        )
    }

    // Maps the first and last items next to each other so the wrap-around distance stays small
    fun resolveIndex(scrollState: PagerState, index: Int, lastIndex: Int): Int {
        // With four items (lastIndex 3), page 0 maps item 3 to -1 and page 3
        // maps item 0 to 4, so each distance is 1, not 3.
        return when {
            // A single item has nothing to wrap to, so its index is kept.
            lastIndex == 0 -> index
            // Seen from the first page, the last item sits one slot before it.
            scrollState.currentPage == 0 && index == lastIndex -> -1
            // Seen from the last page, the first item sits one slot past it, at lastIndex + 1.
            scrollState.currentPage == lastIndex && index == 0 -> scrollState.currentPage + 1
            else -> index
        }
    }

    @Composable
    fun PickerContent(
        state: WidgetTypePickerState,
        modifier: Modifier = Modifier,
        onCurrentItemChanged: (Int) -> Unit
    ) {
        val scope = rememberCoroutineScope()
        // The page-count lambda rereads items.size, so a new list needs no new pager state;
        // initialPage applies only when the state is first remembered.
        val pagerState = rememberPagerState(initialPage = state.currentItemIndex) { state.items.size }
        val itemSize = LocalDimens.current.value.pickerItemSize

        // Keyed on pagerState, so one collector runs for the pager's lifetime and is cancelled
        // with it.
        LaunchedEffect(pagerState) {
            PickerItemsCollector(state, pagerState, onCurrentItemChanged)
        }
        // Restarts on each new selected index, cancelling any scroll still running before
        // animating to the new one.
        LaunchedEffect(state.currentItemIndex) {
            ScrollToIndexCoroutine(state, pagerState)
        }

        // Negative offset that centers an item inside the picker
        val offsetState = remember { mutableFloatStateOf(0f) }
        val density = LocalDensity.current

        // The callback is remembered per density and item size. The offset is read here during
        // composition, so each value the callback writes recomposes the pager with the new shift.
        SceneUiHelpers.PagerLayout(
            pagerState,
            modifier
                .onGloballyPositioned(
                    remember(density, itemSize) { ScrollOffsetLambda(density, offsetState, itemSize) }
                )
                .fillMaxWidth(),
            null,
            offsetState.floatValue,
            null,
            false,
            null,
            null,
        ) { page ->
            WidgetTypePickerPage(state, pagerState, scope, page)
        }
    }
}
