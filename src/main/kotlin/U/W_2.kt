// Joins the obfuscated name of Compose's MutableState to the real interface.
package U

import androidx.compose.runtime.MutableState

typealias W_2<T> = MutableState<T>
