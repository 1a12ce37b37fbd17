package common

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The view-model base of another version's screens (add/detail broker, create group, donate, scene
 * actions): the app's BaseViewModel with the static launcher its Java subclasses call as
 * `launch(this, this, context, block, mask)`. A null context runs in viewModelScope's own.
 */
abstract class BaseViewModel : app.ui.content.BaseViewModel() {
    companion object {
        @JvmStatic
        fun launch(
            model: BaseViewModel,
            receiver: BaseViewModel,
            context: CoroutineContext?,
            block: suspend CoroutineScope.() -> Unit,
            mask: Int,
        ): Job = model.viewModelScope.launch(context ?: EmptyCoroutineContext, block = block)
    }
}
