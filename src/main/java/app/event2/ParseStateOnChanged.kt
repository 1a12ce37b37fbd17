/*
 * Action carrying the edited parse-state-on text as a TextValue.
 */
package app.event2

import app.common.TextValue

data class ParseStateOnChanged(val value: TextValue) : Action
