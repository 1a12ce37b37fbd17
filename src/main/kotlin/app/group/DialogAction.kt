package app.group

/**
 * A button of the unsaved-changes dialog: kind 1 (OK) leaves the editor without saving, kind 2
 * (cancel) stays in it.
 */
class DialogAction(private val viewModel: GroupViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) viewModel.launch { viewModel.signOut() }
    }
}
