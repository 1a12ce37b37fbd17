package app.widget3

import app.storage.WidgetRepository
import app.storage.update
import app.widget.model.WidgetModel

/** Writes the widget's row again (WidgetRepository.update), as WidgetSaver calls it. */
suspend fun WidgetRepository.reDraw(widget: WidgetModel) = update(widget)
