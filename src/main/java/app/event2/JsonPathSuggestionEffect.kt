/*
 * Runs queryWidgetPropertyPaths for the query on the repo's own dispatcher, drops entries equal to
 * the query, logs both lists and returns the rest as a JsonPathSuggestionUpdate.
 */
package app.event2

import app.logging.AppLogger
import kotlinx.coroutines.withContext

suspend fun jsonPathSuggestionEffect(
    query: String,
    viewModel: TopicRepository,
): JsonPathSuggestionUpdate {
    AppLogger.log("updateJsonPathSuggestion($query)")
    val widgetPropertyRepo = viewModel.brokerStore.widgetPropertyRepo
    val jsonPathSuggestions = withContext(widgetPropertyRepo.dispatcher) {
        widgetPropertyRepo.queryWidgetPropertyPaths(query)
    }
    // Example: query "a.b" with results [a.b, a.b.c] yields [a.b.c], keeping order.
    val filteredSuggestions = jsonPathSuggestions.asSequence().filter { it != query }.toList()
    AppLogger.log("JsonPathSuggestions=$jsonPathSuggestions, filteredSuggestions=$filteredSuggestions")

    return JsonPathSuggestionUpdate(filteredSuggestions)
}
