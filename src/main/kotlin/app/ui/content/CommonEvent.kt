package app.ui.content

/** An event a screen's store emits for its screen: a navigation [Command] or one of the objects below. */
data class CommonEvent(val event: Any)

/** The settings were asked for. */
object SettingsOpened

/** The screen's content is to be shown. */
object ShowContent
