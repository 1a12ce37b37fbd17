package app.ui.actions

/** A sheet of actions that can be dismissed (ViewModelActionReference kind 28). */
interface ActionSheetState {
    fun dismiss()
}
