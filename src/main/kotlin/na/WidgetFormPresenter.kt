/*
 * Coroutine block that, when launched in a scope, loads the widget with the given id into the view
 * model's form.
 */
package na

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows the stored widget in the form. */
class WidgetFormPresenter(private val viewModel: BaseWidgetViewModel, private val widgetId: Long, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.presentWidget(widgetId)
}
