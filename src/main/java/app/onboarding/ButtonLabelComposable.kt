/*
 * Picks a button label by a fixed index and draws it as a Text; the companion's four shared
 * instances cover indices 0 to 3.
 */
package app.onboarding

import Q.S_2
import Q.U_2
import Q.o
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

class ButtonLabelComposable(private val index: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Index 0 and any index other than 1 or 2, such as 3 for DEFAULT_TEXT_BUTTON, show the
        // start string coloured with o from U_2.a's current value cast to S_2. Indices 1 and 2
        // keep the default Text colour.
        when (index) {
            0 -> {
                val text = stringResource(R.string.action_start)
                Text(text, color = (U_2.a.current as S_2).o)
            }
            1 -> {
                Text(stringResource(R.string.select))
            }
            2 -> {
                Text(stringResource(R.string.action_browse))
            }
            else -> {
                val fallbackText = stringResource(R.string.action_start)
                Text(fallbackText, color = (U_2.a.current as S_2).o)
            }
        }
    }

    companion object {
        @JvmField
        val TEXT_BUTTON = ButtonLabelComposable(0)
        @JvmField
        val BUTTON = ButtonLabelComposable(1)
        @JvmField
        val OUTLINED_TEXT_BUTTON = ButtonLabelComposable(2)
        @JvmField
        val DEFAULT_TEXT_BUTTON = ButtonLabelComposable(3)
    }
}
