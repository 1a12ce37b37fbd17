/*
 * Compose text field state: text plus selection and composition ranges.
 */
package U0

import androidx.compose.ui.text.input.TextFieldValue

/**
 * The function C_2 in this package builds values of this type.
 */
typealias C_2 = TextFieldValue
