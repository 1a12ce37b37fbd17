/*
 * Removes one stored widget property by its id when invoked, as a suspending call.
 */
package app.storage

class DeleteWidgetPropertyContinuation internal constructor(
    private val repository: WidgetPropertyRepository,
    private val propertyId: Long
) {

    suspend operator fun invoke() {
        repository.widgetPropertyDao.deleteById(propertyId)
    }
}
