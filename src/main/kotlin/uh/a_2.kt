// Joins another obfuscated name of Timber (com.jakewharton.timber): a_2.a stands for Timber's forest,
// whose methods the code calls as a (debug), c (error) and l (warn), the last two with a throwable.
package uh

import timber.log.Timber

object a_2 {
    @JvmField val a = Forest()

    class Forest {
        fun a(message: String) = Timber.d(message)
        fun c(t: Throwable) = Timber.e(t)
        fun l(t: Throwable) = Timber.w(t)
    }
}
