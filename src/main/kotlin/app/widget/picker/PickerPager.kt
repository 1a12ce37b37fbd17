package app.widget.picker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.Dimensions

/** The layout picker's pager: pages centred by a negative start offset in dp (see ScrollOffsetLambda). */
object PickerPager {
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun PagerLayout(
        state: PagerState,
        modifier: Modifier,
        contentPadding: PaddingValues?,
        offset: Float,
        pageSize: Any?,
        reverseLayout: Boolean,
        flingBehavior: Any?,
        key: Any?,
        content: @Composable PagerScope.(Int) -> Unit,
    ) {
        HorizontalPager(
            state = state,
            modifier = modifier,
            contentPadding = contentPadding ?: PaddingValues(horizontal = (-offset).coerceAtLeast(0f).dp),
            reverseLayout = reverseLayout,
            pageContent = content,
        )
    }
}

/** The width of a page of the layout picker, in dp (a guess). */
val Dimensions.pickerItemSize: Float get() = 160f

/** The one-element list of a property, as the picker's preview widget takes its properties. */
fun android.support.v4.media.session.a_2.P(property: app.widget.property.WidgetProperty2): List<app.widget.property.WidgetProperty2> =
    listOf(property)
