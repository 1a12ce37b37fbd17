// Members of Q.S_2 (material3 ColorScheme) that the onboarding buttons read. R8 named the scheme's
// colours in declaration order; `o` is the 15th, onBackground.
package Q

import androidx.compose.material3.ColorScheme

val ColorScheme.o get() = onBackground
