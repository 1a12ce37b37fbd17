/*
 * Action carrying the Icon2 the user picked as the new icon.
 */
package app.event2

import app.model.Icon2

data class IconSelected(val value: Icon2) : Action
