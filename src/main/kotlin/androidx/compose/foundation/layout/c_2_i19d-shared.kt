// c_2.m = Modifier.width, c_2.c = Modifier.height (extensions of the size join, `import androidx.compose.foundation.layout.m`/`c`).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun c_2.m(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

fun c_2.c(modifier: Modifier, height: Dp): Modifier = modifier.height(height)
