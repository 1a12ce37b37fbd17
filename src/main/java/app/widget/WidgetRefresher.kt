package app.widget

import app.storage.WidgetDataRepository
import javax.inject.Inject

class WidgetRefresher @Inject constructor(
    private val widgetPropertyDataRepo: WidgetDataRepository,

    ) {
    suspend fun refreshIfNeeded(widgetId: Long?) {
        // stored data is cleared only when no widget id is given
        if (widgetId != null) return

        // Removes every broker entry in the repository, not one widget's.
        widgetPropertyDataRepo.brokerDeleteAll()

    }
}
