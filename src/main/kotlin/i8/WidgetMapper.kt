package i8

/** Handed to the creating view model, which keeps it; nothing calls it. */
class WidgetMapper
