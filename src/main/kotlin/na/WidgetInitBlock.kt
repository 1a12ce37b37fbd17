package na

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Starts the form of a new widget in the group. */
class WidgetInitBlock(private val groupId: Long, private val viewModel: BaseWidgetViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.startForm(groupId)
}
