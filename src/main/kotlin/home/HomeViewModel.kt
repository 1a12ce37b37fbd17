package home

import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import widget.DashboardWidget

/** The other version's home screen: its widgets and the message it asks to confirm. */
abstract class HomeViewModel : ViewModel() {
    abstract val title: State<String>
    abstract val widgets: State<List<DashboardWidget>>
    abstract val dialogState: State<String?>
    abstract fun onDialogConfirm()
    abstract fun onDialogDismiss()
    abstract fun onWidgetClick(widget: DashboardWidget)
}
