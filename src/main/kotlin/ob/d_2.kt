// Joins the obfuscated name of Compose runtime helpers: d_2.j = Flow.collectAsState (null initial), d_2.J = throwIllegalArgumentException.
package ob

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object d_2 {
    @Composable
    fun <T> j(flow: Flow<T>, initial: T?, context: CoroutineContext?): State<T?> =
        flow.collectAsState(initial, context ?: EmptyCoroutineContext)

    @JvmStatic
    fun J(message: String): Nothing = throw IllegalArgumentException(message)
}
