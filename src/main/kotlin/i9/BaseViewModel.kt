package i9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * The view-model base of another version's settings, terminal and property screens: common's base,
 * whose static `BaseViewModel.launch(this, this, context, block, mask)` its Java subclasses call,
 * also under the compiled names `launch$default` and `launchIn`.
 */
abstract class BaseViewModel : common.BaseViewModel() {
    companion object {
        @JvmStatic
        @JvmName("launch\$default")
        fun launchDefault(model: BaseViewModel, receiver: BaseViewModel, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
            launch(model, receiver, context, block, mask)

        @JvmStatic
        fun launchIn(model: BaseViewModel, receiver: BaseViewModel, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
            launch(model, receiver, context, block, mask)
    }
}
