/*
 * Setters for an editor's form fields, so a bound reference can change one field with one call;
 * each text setter takes a TextFieldValue, which carries the selection along with the text.
 */
package app.widget.edit

import androidx.compose.ui.text.input.TextFieldValue
import app.model.PropertyType

/** An editor's field setters, as ReceiverCallback's bound references call them. */
interface Resettable {
    fun setCanEdit(canEdit: Boolean)
    fun setSaved(saved: Boolean)
    fun setTitle(title: TextFieldValue)
    fun setTitleInput(title: TextFieldValue)
    fun setVisible(visible: Boolean)
    fun setDescription(description: TextFieldValue)
    fun setHint(hint: TextFieldValue)
    fun setSubtitle(subtitle: TextFieldValue)
    fun setEnabled(enabled: Boolean)
    fun setName(name: TextFieldValue)
    fun setType(type: PropertyType)
    /**
     * The label is plain text, unlike the other text setters.
     */
    fun setLabel(label: String)
    fun setAction(action: TextFieldValue)
    fun setValue(value: TextFieldValue)
}
