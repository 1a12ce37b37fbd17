// Joins the obfuscated name of lifecycle's empty CreationExtras: b is CreationExtras.Empty.
package X1

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
