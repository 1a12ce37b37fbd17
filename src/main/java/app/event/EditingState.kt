/*
 * Holds the editable form for one widget property's notification condition: the chosen comparison,
 * the value field, the blink, push and sound settings, and whether Done can be pressed.
 */
package app.event

import androidx.compose.ui.graphics.Color
import app.property.ExecutionCondition
import app.ui.content.ValidatedTextField

data class EditingState(
    val selectedExecutionCondition: ExecutionCondition,
    val executionConditions: List<ExecutionCondition>,
    val valueState: ValidatedTextField,
    val blinkChecked: Boolean,
    val blinkColor: Color,
    val pushChecked: Boolean,
    val soundChecked: Boolean,

    val doneButtonEnabled: Boolean,
    val widgetPropertyId: Long,
) : ScreenState {
    /**
     * Prints under the name Editing rather than the class name, listing every field in declaration
     * order.
     */
    override fun toString(): String =
        "Editing(selectedExecutionCondition=$selectedExecutionCondition, " +
            "executionConditions=$executionConditions, valueState=$valueState, " +
            "blinkChecked=$blinkChecked, blinkColor=$blinkColor, pushChecked=$pushChecked, " +
            "soundChecked=$soundChecked, doneButtonEnabled=$doneButtonEnabled, " +
            "widgetPropertyId=$widgetPropertyId)"
}
