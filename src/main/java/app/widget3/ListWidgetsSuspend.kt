package app.widget3

import kotlinx.coroutines.withContext

class ListWidgetsSuspend (private val service: WidgetSaver)  {
    /**
     * Runs list() on the repository dispatcher and returns its result unchanged.
     */
    suspend operator fun invoke() = withContext(service.widgetRepo.dispatcher) {
        service.widgetRepo.list()
    }
}
