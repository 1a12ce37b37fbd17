// Members of Q.S_2 (material3 ColorScheme) for Java callers, as packed Color values. R8 named the
// scheme's colours in declaration order; `q` is the 17th, onSurface.
@file:JvmName("S_2_java")
package Q

import androidx.compose.material3.ColorScheme

fun q(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()
