// Joins the obfuscated name of Timber (com.jakewharton.timber) to the real library: b_2.a stands for
// Timber's forest, whose log methods the code calls as a (debug), c (error), d (error with a
// throwable), i (info) and j (warn); b and c are the planted trees, handed on to Timber.
package Ob

import timber.log.Timber

object b_2 {
    @JvmField val a: ForestTree = Forest()

    @JvmField val b = ArrayList<Timber.Tree>()

    @JvmStatic
    var c: Array<Timber.Tree> = emptyArray()
        set(value) {
            field = value
            Timber.uprootAll()
            Timber.plant(*value)
        }

    /** The forest's log methods; a tree that App plants is checked against the forest first. */
    interface ForestTree {
        fun a(message: String, vararg args: Any?)
        fun c(message: String, vararg args: Any?)
        fun d(t: Throwable)
        fun i(message: String, vararg args: Any?)
        fun j(message: String, vararg args: Any?)
    }

    class Forest : ForestTree {
        override fun a(message: String, vararg args: Any?) = Timber.d(message, *args)
        override fun c(message: String, vararg args: Any?) = Timber.e(message, *args)
        override fun d(t: Throwable) = Timber.e(t)
        override fun i(message: String, vararg args: Any?) = Timber.i(message, *args)
        override fun j(message: String, vararg args: Any?) = Timber.w(message, *args)
    }
}
