// Stand-in for a Play Billing library internal (not served) that R8 merged into app.support.TaskHandler's billing logger; keeps nothing and sends nothing.
package com.google.android.gms.internal.play_billing

/** The log event and its builder: t() starts a builder, e/d fill it, b() builds; the statics attach a response. */
class k2_2 {
    @JvmField var c: Any? = null
    fun e(details: Any?) { c = this }
    fun d() {}
    fun b(): Any? = c

    companion object {
        @JvmStatic fun t(): k2_2 = k2_2()
        @JvmStatic fun s(event: k2_2, response: Any?) {}
        @JvmStatic fun p(event: k2_2, response: Any?) {}
        @JvmStatic fun r(event: k2_2, response: Any?) {}
        @JvmStatic fun n(event: k2_2, response: Any?) {}
        @JvmStatic fun o(event: k2_2, response: Any?) {}
    }
}
