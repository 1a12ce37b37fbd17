package app.widget

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.menu.MenuOption

/** A menu option's click (kind 4): closes the menu, drops the focus and hands the option on. */
class OptionAction(
    val focusManager: FocusManager,
    val onSelect: (Nothing) -> Any?,
    val option: MenuOption,
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        state.value = false
        focusManager.clearFocus()
        (onSelect as (MenuOption) -> Any?)(option)
    }
}
