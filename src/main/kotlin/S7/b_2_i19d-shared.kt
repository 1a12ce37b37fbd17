// S7.b_2.b: activity-compose BackHandler (R8 merged it into the Tasks name), as an extension (`import S7.b`).
package S7

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

@Composable
fun b_2.b(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)
