/*
 * Action carrying the edited topic text as a TextValue.
 */
package app.event2

import app.common.TextValue

data class TopicChanged(val value: TextValue) : Action
