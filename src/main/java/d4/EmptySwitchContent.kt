/*
 * Composable content slot that receives a TextSwitchScope and emits nothing.
 */
package d4

import androidx.compose.runtime.Composable
import t.TextSwitchScope

private object EmptySwitchContent {
    @Composable
    operator fun invoke(scope: TextSwitchScope) {}
}
