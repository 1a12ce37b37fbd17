/*
 * Looks up stored topics matching the typed topic text and publishes the matching topic strings as
 * autocomplete suggestions. The query runs on the DAO's own dispatcher. The result is then
 * filtered and written to the view model's suggestion state. The passed scope is not used.
 */
package app.publish

import androidx.compose.ui.text.input.TextFieldValue
import app.logging.AppLogger
import app.data.dao.dispatcher
import app.data.dao.findTopics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class FilterAutoCompleteCoroutine(
    private val vmPublish: PublishViewModel,
    private val topicValue: TextFieldValue,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val subDao = vmPublish.subscriptionRepository.subDao
        val topics = withContext(subDao.dispatcher) { subDao.findTopics(topicValue.text) }
        // The topic currently typed is not offered as a suggestion.
        val filteredTopics = topics
            .filter { it.value != topicValue.text }
            .map { it.value }
        AppLogger.debug("autoCompleteTopics=" + topics + ", filteredAutoCompleteTopics=" + filteredTopics)
        // An empty list is written too, which clears any earlier suggestions.
        vmPublish.autoCompleteTopics.value = filteredTopics
    }
}
