package loader

import domain.Widget

/** Makes the older widget list's item for a widget. */
interface SceneLoader {
    fun load(widget: Widget): Any?
}
