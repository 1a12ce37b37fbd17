/*
 * Action carrying the edited parse-state-off text as a TextValue.
 */
package app.event2

import app.common.TextValue

data class ParseStateOffChanged(val value: TextValue) : Action
