package app.compose2

import app.model.WidgetPropertyData
import app.ui.content.DialogState
import app.ui.content.DialogType

/** The dialog a dialog event hands to the screen's message channel. */
val DialogState.message: DialogType get() = type

/** The name a property is shown under. */
val WidgetPropertyData.label: String get() = name

/** Stops an expression's evaluation with the expression and the reason. */
fun throwExpressionError(expression: String, reason: String, cause: Exception?): Nothing =
    throw IllegalArgumentException("Failed to evaluate [$expression]. $reason", cause)

/** Whether the features still in trial are on: off in this build. */
object FeatureFlags {
    const val enabled = false
}
