/*
 * Loads items for the given widget on the IO dispatcher, then copies them into the owner's index
 * state; a null state stays null.
 */
package app.brokers2

import app.widget.state.WidgetUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateStateLambda constructor(
    private val owner: WidgetEditViewModel,
    private val session : WidgetUI
) {
    suspend operator fun invoke() {
        val items = withContext(Dispatchers.IO) {
            loadItems(session)
        }
        owner.currentWidgetIndexState.value = owner.currentWidgetIndexState.value?.copy(items = items)
    }
}
