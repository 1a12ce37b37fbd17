package app.widget5

import app.ui.content.ButtonWidget

/** A click on one of the widget list bar's buttons. */
data class CtrlButtonClickEvent(val widget: ButtonWidget) : WidgetEvent
