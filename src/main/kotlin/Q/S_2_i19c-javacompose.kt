// Members of Q.S_2 (material3 ColorScheme) for Java callers, as packed Color values. R8 named the
// scheme's colours in declaration order; `f` is the 6th, secondary, `q` the 17th, onSurface.
package Q

import androidx.compose.material3.ColorScheme

object S_2_java {
    @JvmStatic
    fun f(scheme: ColorScheme): Long = scheme.secondary.value.toLong()

    @JvmStatic
    fun q(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()
}
