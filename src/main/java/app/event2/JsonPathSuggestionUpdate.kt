/*
 * Action carrying the filtered JSON path suggestions shown for the field.
 */
package app.event2

data class JsonPathSuggestionUpdate(val value: List<String>) : Action
