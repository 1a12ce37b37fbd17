/*
 * Gives widget items their sizes through a composition local whose default is a state holding 48
 * dp controls.
 */
package app.ui.theme

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes the widget items use. */
class Dimensions(val controlSize: Dp = 48.dp)

val LocalDimensions = staticCompositionLocalOf<State<Dimensions>> { mutableStateOf(Dimensions()) }
