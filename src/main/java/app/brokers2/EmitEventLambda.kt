/*
 * Emits WidgetEditEvent on the owner's editEvents flow.
 */
package app.brokers2

class EmitEventLambda constructor(
    private val owner: WidgetEditViewModel
) {
    suspend operator fun invoke() {
        owner.editEvents.emit(WidgetEditEvent)
    }
}
