/*
 * Action carrying the PropertyType the user selected.
 */
package app.event2

import app.model.PropertyType

data class TypeSelected(val type: PropertyType) : Action
