package app.property

import kotlinx.coroutines.flow.Flow

/** A widget property as its settings item shows it: its connection, its received values and its icon. */
interface PropertySettingItem {
    val connectionState: Flow<Any?>
    val valueFlow: Flow<Value?>
    /** A drawable resource id as text. */
    val icon: String
    /** The payload that means "on". */
    val parseStateOn: String

    /** A received value and when it came. */
    interface Value {
        val data: String?
        val timestamp: Long
    }
}
