/*
 * Action carrying the edited minimum value text as a TextValue.
 */
package app.event2

import app.common.TextValue

data class MinValueChanged(val value: TextValue) : Action
