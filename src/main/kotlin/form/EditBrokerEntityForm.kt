package form

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import broker.ui.BrokerUI

/** The older broker editor's form: the broker's fields and whether the password shows. */
class EditBrokerEntityForm(@JvmField val broker: BrokerUI) {
    @JvmField val passwordVisible: MutableState<Boolean> = mutableStateOf(false)

    fun isValid(): Boolean = broker.isValid()
}
