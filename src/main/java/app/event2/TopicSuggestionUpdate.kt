/*
 * Action carrying the list of topic suggestions to display.
 */
package app.event2

data class TopicSuggestionUpdate(val value: List<String>) : Action
