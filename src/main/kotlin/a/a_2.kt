// The collection precondition of the generated activity component under its obfuscated name.
package a

import util.Checks

object a_2 {
    @JvmStatic
    fun W(value: Int, name: String): Int = Checks.checkNonNegative(value, name)
}
