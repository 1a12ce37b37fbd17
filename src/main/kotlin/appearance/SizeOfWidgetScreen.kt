/*
 * Builds a scrollable settings list of three size rows. Each row shows a stored size from one of
 * the view model's flows and has minus and plus buttons that write a new value through updateSize.
 * The shown number changes only when the flow emits again, after the value is stored. Until the
 * first emission, each row shows its own starting value, and each row steps by its own fixed
 * amount.
 */
package appearance

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.storage.PreferenceKeys
import com.solderen.mqttclient.R
import kotlinx.coroutines.flow.Flow

/** Settings' "Widget sizes": the card size and the fonts of the widgets' names and values, one step at a time. */
object SizeOfWidgetScreen {
    @Composable
    fun Content(viewModel: AppearanceViewModel) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // The card size starts at 96 and moves by 16; the two font rows below start at 14 and
            // 20 and move by 2.
            SizeItem(R.string.size_of_widget_card, viewModel.sizeItemWidget, 96, 16) {
                viewModel.updateSize(PreferenceKeys.sizeItemWidgetKey, it)
            }
            SizeItem(R.string.size_of_widget_name_font, viewModel.widgetNameFontSize, 14, 2) {
                viewModel.updateSize(PreferenceKeys.widgetNameFontSizeKey, it)
            }
            SizeItem(R.string.size_of_widget_value_font, viewModel.valueFontSize, 20, 2) {
                viewModel.updateSize(PreferenceKeys.valueFontSizeKey, it)
            }
        }
    }

    @Composable
    private fun SizeItem(title: Int, size: Flow<Int>, initial: Int, step: Int, onSize: (Int) -> Unit) {
        val value by size.collectAsState(initial)
        ListItem(
            headlineContent = { Text(stringResource(title)) },
            supportingContent = { Text(value.toString()) },
            trailingContent = {
                Row {
                    // Both labels include the row's title, so a screen reader names the size that
                    // each button changes.
                    val smaller = stringResource(R.string.size_smaller, stringResource(title))
                    val larger = stringResource(R.string.size_larger, stringResource(title))
                    // The lower bound is one step: at 18 with step 16, minus gives maxOf(16, 2) =
                    // 16. Plus has no upper bound.
                    TextButton(onClick = { onSize(maxOf(step, value - step)) }, Modifier.semantics { contentDescription = smaller }) { Text("−") }
                    TextButton(onClick = { onSize(value + step) }, Modifier.semantics { contentDescription = larger }) { Text("+") }
                }
            },
        )
    }
}
