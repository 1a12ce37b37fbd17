/*
 * Fetches the active widget properties linked to one broker id and converts them to their short
 * domain form.
 */
package app.storage

import app.common.toShortDomain

class GetWidgetPropertiesByBrokerContinuation internal constructor(
    private val brokerId: Long,
    private val repository: WidgetPropertyRepository
) {

    suspend operator fun invoke() = repository.widgetPropertyDao
        .findActiveWidgetPropertiesByBrokerId(brokerId)
        .toShortDomain()
}
