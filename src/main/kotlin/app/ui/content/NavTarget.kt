package app.ui.content

/**
 * A destination that BaseViewModel.observe sends a command to.
 */
interface NavTarget
