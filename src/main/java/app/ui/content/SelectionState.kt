/*
 * Keeps a selection in a single Compose state shaped by kind: a List for kind 1 and an Array<Long>
 * otherwise. selectedArray is the same object as selectedList. The list methods, getSelectedList
 * and addItem, suit kind 1. The array methods, getSelectedArray, hasMultiple, addId and removeId,
 * suit the other kinds. Calling the wrong pair throws ClassCastException.
 */
package app.ui.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.model.ItemId

class SelectionState(
    kind: Int,
) {

    val selectedList: MutableState<Any?> = mutableStateOf(
        if (kind == 1) emptyList<Any>() else emptyArray<Long>(),
    )

    // Both views share the same underlying state.
    val selectedArray: MutableState<Any?> = selectedList

    fun getSelectedList(): List<*> = selectedList.value as List<*>

    @Suppress("UNCHECKED_CAST")
    fun getSelectedArray(): Array<Long> = selectedArray.value as Array<Long>

    fun hasMultiple(): Boolean = (selectedList.value as Array<*>).size > 1

    /**
     * Each change writes a new array, so Compose sees a new value; adding 5 twice leaves [5].
     */
    fun addId(id: Long) {
        if (getSelectedArray().contains(id)) return
        (getSelectedArray().toMutableList().apply {
            add(id)
        }).toTypedArray().also { updated -> selectedList.value = updated
        }
    }

    fun addItem(id: ItemId) {
        if (getSelectedList().contains(id)) return
        (getSelectedList().toMutableList().apply {
            add(id)
        }).also { updated -> selectedList.value = updated }
    }

    /**
     * Removes one occurrence; an absent id still writes a fresh copy.
     */
    fun removeId(id: Long) {
        (getSelectedArray().toMutableList().apply {
            remove(id)
        }).toTypedArray().also { updated -> selectedList.value = updated }
    }

    fun clear() {
        // Resets to an empty value of the current shape.
        selectedList.value = if (selectedList.value is List<*>) emptyList<Any>() else emptyArray<Long>()
    }
}
