package input.timeout

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

/**
 * A pointer input node: the handler it runs with itself as receiver, the scope its timeouts run
 * in, the handlers waiting for events, its size and its view configuration.
 */
interface ConditionRequest : Density {
    val inputHandler: suspend ConditionRequest.() -> Unit
    val coroutineScope: CoroutineScope
    val pending: MutableList<PointerDensity>
    val boundsSize: IntSize
    val viewConfiguration: ViewConfiguration
}
