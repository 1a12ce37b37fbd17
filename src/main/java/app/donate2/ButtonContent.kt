/*
 * Supplies a sealed choice of button label, drawn inside a Compose row: one case shows the donate
 * text string resource, the other an empty Text.
 */
package app.donate2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solderen.mqttclient.R

sealed class ButtonContent {

    object EmptyLabel: ButtonContent()

    object LabelWithResource: ButtonContent()

    @Composable
    fun RowScope.Content() {
        when(this@ButtonContent) {
            LabelWithResource -> Text(
                text = stringResource(R.string.button_donate_button_text)
            )
            EmptyLabel -> Text("")
        }
    }


}
