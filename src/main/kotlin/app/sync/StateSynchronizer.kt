package app.sync

import app.ui.content.BaseViewModel

/** The editors' message reset, as the Java coroutines of the scene editor call it. */
object StateSynchronizer {
    @JvmStatic
    fun resetMessage(model: BaseViewModel) = BaseViewModel.resetMessage(model)
}
