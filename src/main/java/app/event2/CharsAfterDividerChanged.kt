/*
 * Action carrying the new characters-after-divider text as a plain String.
 */
package app.event2

data class CharsAfterDividerChanged(val value: String) : Action
