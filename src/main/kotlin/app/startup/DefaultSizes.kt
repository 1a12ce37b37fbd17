package app.startup

/** Default sizes of the widget tiles' texts, icons and buttons (dp/sp) until the user sets them. */
object DefaultSizes {
    const val valueFontSize = 20
    const val widgetNameFontSize = 14
    const val dateTimeFont = 10
    const val labelIconSize = 24
    const val valueIconSize = 32
    const val buttonSize = 40
}
