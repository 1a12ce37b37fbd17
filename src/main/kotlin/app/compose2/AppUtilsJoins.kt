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

/** The url text of a DivKit url value. */
val j9.c_2.a: String get() = value

/** DivKit's argument formatter of error messages. */
val h9.c_2.h: (Any?) -> CharSequence get() = m
