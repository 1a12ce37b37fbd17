package widget

import androidx.compose.runtime.State

/** A widget as a dashboard card shows it: its title, value and whether it is active. */
class DashboardWidget(val title: String, val value: String, val isActive: State<Boolean>)
