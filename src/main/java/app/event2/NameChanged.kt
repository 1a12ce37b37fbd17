/*
 * Action carrying the edited name text as a TextValue.
 */
package app.event2

import app.common.TextValue

data class NameChanged(val value: TextValue) : Action
