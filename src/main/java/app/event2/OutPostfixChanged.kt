/*
 * Action carrying the edited output postfix text as a TextValue.
 */
package app.event2

import app.common.TextValue

data class OutPostfixChanged(val value: TextValue) : Action
