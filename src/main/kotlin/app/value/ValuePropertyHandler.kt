package app.value

/** The widget screen's handler of value properties (text, numeric, image); handleState, which calls it, is still out. */
class ValuePropertyHandler
