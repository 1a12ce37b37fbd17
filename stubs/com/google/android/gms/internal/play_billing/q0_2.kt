// Stand-in for a Play Billing library internal (not served) that R8 merged into app.support.TaskHandler's billing logger; keeps nothing and sends nothing.
package com.google.android.gms.internal.play_billing

object q0_2 {
    @JvmStatic fun h(tag: String, message: String, t: Throwable) {}
}
