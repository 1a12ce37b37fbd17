package r7

/** The data of a widget form, compared by the editor to tell whether it changed. */
abstract class WidgetData
