/*
 * Provides a composable RowScope lambda whose only content is a text label showing the localized
 * save string.
 */
package app.scene

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

internal object ButtonContent {
    val content: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.save))
    }
}
