/*
 * Action carrying the edited maximum value text as a TextValue.
 */
package app.event2

import app.common.TextValue

data class MaxValueChanged(val value: TextValue) : Action
