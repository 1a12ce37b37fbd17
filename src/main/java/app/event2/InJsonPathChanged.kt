/*
 * Action carrying the edited in-JSON-path text as a TextValue.
 */
package app.event2

import app.common.TextValue

data class InJsonPathChanged(
    val value: TextValue
) : Action
