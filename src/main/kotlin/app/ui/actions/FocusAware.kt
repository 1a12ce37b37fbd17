package app.ui.actions

/** A holder told whether its field is enabled. */
interface FocusAware {
    fun setEnabledState(enabled: Boolean)
}
