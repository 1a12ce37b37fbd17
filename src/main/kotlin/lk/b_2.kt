// Joins the obfuscated name of the logger the other scene editor version calls as b_2.a.a(message) (Timber).
package lk

import timber.log.Timber

object b_2 {
    @JvmField val a: b_2 = this

    fun a(message: String) = Timber.d(message)
}
