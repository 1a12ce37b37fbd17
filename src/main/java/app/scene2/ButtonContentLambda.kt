/*
 * Provides two shared instances, PRIMARY and SECONDARY, that differ only in kind; invoking either
 * inside a RowScope draws the onboarding continue string as Text.
 */
package app.scene2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

class ButtonContentLambda(
    val kind: Int,
) {

    // Both kinds render the same button label
    @Composable
    operator fun RowScope.invoke() {
        Text(stringResource(R.string.onboarding_discovery_button_continue))
    }

    companion object {
        val PRIMARY = ButtonContentLambda(kind = 0)
        val SECONDARY = ButtonContentLambda(kind = 1)
    }
}
