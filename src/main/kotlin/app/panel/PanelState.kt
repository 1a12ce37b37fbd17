package app.panel

/** A panel's text. */
data class PanelState(val text: String)
