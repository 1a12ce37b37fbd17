/*
 * Coroutine block that, when launched, saves the view model's new widget form.
 */
package na

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Saves the new widget. */
class WidgetDoneBlock(private val viewModel: BaseWidgetViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.save()
}
