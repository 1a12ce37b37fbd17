package app.ui.content

/** Something that a screen shows as a dialog. */
interface DialogItem
