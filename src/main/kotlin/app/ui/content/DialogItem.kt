package app.ui.content

/** What a view model hands its screen to show as a dialog. */
interface DialogItem
