/*
 * Action carrying the Qos level the user selected.
 */
package app.event2

import app.model.Qos

data class QosSelected(val value: Qos) : Action
