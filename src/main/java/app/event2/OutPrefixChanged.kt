/*
 * Action carrying the edited output prefix text as a TextValue.
 */
package app.event2

import app.common.TextValue

data class OutPrefixChanged(val value: TextValue) : Action
