package app.donate2

import app.ui.content.BaseViewModel

/** Clears the view model's pending message, as the donate code calls it (BaseViewModel.resetMessage). */
fun BaseViewModel.resetMessage() = BaseViewModel.resetMessage(this)
