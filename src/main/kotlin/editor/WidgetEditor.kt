package editor

/** The older widget list's widget editor (the list calls none of its members). */
interface WidgetEditor
