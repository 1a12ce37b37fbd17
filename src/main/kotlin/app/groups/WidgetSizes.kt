package app.groups

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.startup.DefaultSizes
import appearance.AppearanceViewModel

/**
 * The dashboard under the widget sizes of the settings: [content] gets the cards' least height, and
 * the widgets' names (titleSmall) and values (the body text) take their font sizes.
 */
@Composable
fun WidgetSizes(viewModel: AppearanceViewModel = hiltViewModel(), content: @Composable (cardHeight: Dp) -> Unit) {
    val card by viewModel.sizeItemWidget.collectAsState(96)
    val name by viewModel.widgetNameFontSize.collectAsState(DefaultSizes.widgetNameFontSize)
    val value by viewModel.valueFontSize.collectAsState(DefaultSizes.valueFontSize)
    val typography = MaterialTheme.typography
    MaterialTheme(
        typography = typography.copy(
            titleSmall = typography.titleSmall.copy(fontSize = name.sp),
            bodyLarge = typography.bodyLarge.copy(fontSize = value.sp),
        ),
    ) { content(card.dp) }
}
