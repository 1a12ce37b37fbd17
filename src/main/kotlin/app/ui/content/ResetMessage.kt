package app.ui.content

/** Clears a pending message of this view model (BaseViewModel.resetMessage). */
fun BaseViewModel.resetMessage() = BaseViewModel.resetMessage(this)
