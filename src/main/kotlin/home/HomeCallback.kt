package home

/** The home screen's dialog buttons: kind 0 confirms, kind 1 dismisses. */
class HomeCallback(private val viewModel: HomeViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) viewModel.onDialogConfirm() else viewModel.onDialogDismiss()
    }
}
