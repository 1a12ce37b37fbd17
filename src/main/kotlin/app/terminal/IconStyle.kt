package app.terminal

/** How a widget's icon is given: one of the built-in icons or an image address. */
enum class IconStyle { BUILT_IN, URL }
