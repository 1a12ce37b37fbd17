package app.ui.content

/**
 * A dialog that the root screen shows: what travels through the dialog channel into its state.
 */
interface DialogType
