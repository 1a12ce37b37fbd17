/*
 * Composable row content for a button, showing one Text taken from a string resource.
 */
package app.broker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal val ButtonContentLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(2131755188))
}
