package model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import broker.ui.BrokerUI

/** The older broker editor's form: the broker's fields and whether the password shows. */
class BrokerForm(@JvmField val broker: BrokerUI) {
    @JvmField val secretVisible: MutableState<Boolean> = mutableStateOf(false)

    fun isValid(): Boolean = broker.isValid()
}

/** Where the older broker editor's save stands. */
enum class BrokerStatus { NONE, SAVED, FAILED }
