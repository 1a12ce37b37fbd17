package widget.property

/** The bar buttons under the name the dashboard's intents use. */
typealias ButtonWidget = app.ui.content.ButtonWidget
