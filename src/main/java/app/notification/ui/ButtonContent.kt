/*
 * Shows one fixed button label inside a Compose RowScope when the instance is called as a
 * function. The companion holds prebuilt instances for kinds 0, 1 and 2.
 */
package app.notification.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

class ButtonContent(val kind: Int) {

    companion object {
        val PRIMARY = ButtonContent(0)
        val TEXT = ButtonContent(1)
        val SECONDARY = ButtonContent(2)
    }

    @SuppressLint("ComposableNaming")
    @Composable
    operator fun RowScope.invoke() {
        // Only 0 and 1 are matched exactly, so kind 2 and any other value, such as -1 or 7, show
        // the go-to-settings label.
        when (kind) {
            0 -> Text(text = stringResource(R.string.allow_label))
            1 -> Text(text = stringResource(R.string.dismiss_label))
            else -> Text(text = stringResource(R.string.go_to_settings))
        }
    }
}
