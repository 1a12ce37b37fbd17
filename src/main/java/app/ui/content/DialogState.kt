/*
 * A dialog item holding only its type, printed as Dialog(type=...).
 */
package app.ui.content

data class DialogState(
    val type: DialogType
) : DialogItem {
    override fun toString(): String = "Dialog(type=$type)"
}
