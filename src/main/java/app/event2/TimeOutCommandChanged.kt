/*
 * Action carrying the edited timeout command text as a TextValue.
 */
package app.event2

import app.common.TextValue

data class TimeOutCommandChanged(val value: TextValue) : Action
