// Joins TextFieldValue's default-argument constructor as the decompiled code calls it: a set bit of mask
// (2 selection, 4 composition) takes the default.
package U0

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

fun C_2(mask: Int, selection: Long, text: String): TextFieldValue =
    if (mask and 2 != 0) TextFieldValue(text) else TextFieldValue(text, TextRange((selection shr 32).toInt(), selection.toInt()))
