/*
 * Action carrying the edited output topic text as a TextValue.
 */
package app.event2

import app.common.TextValue

data class TopicOutChanged(val value: TextValue) : Action
