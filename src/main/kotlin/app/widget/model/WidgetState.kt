package app.widget.model

import app.widget.state.WidgetUI

/** A widget list as the other version's widget screen draws it (VisibilityLambda mode 1): its widgets and edit mode. */
data class WidgetState(val widgets: List<WidgetUI>, val editMode: Boolean)
