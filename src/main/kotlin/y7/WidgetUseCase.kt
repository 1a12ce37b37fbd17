package y7

import app.usecase.ObserveWidgetProperty

/** Observes a widget's properties. */
class WidgetUseCase(val observe: ObserveWidgetProperty)
