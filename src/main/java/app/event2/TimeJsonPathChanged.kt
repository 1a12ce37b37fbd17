/*
 * Action carrying the edited time JSON path text as a TextValue.
 */
package app.event2

import app.common.TextValue

data class TimeJsonPathChanged(val value: TextValue) : Action
