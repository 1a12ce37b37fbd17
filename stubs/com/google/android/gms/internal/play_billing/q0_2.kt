// Stand-in for a Play Billing library internal (not served) that R8 merged into app.support.TaskHandler's billing logger; keeps nothing and sends nothing.
package com.google.android.gms.internal.play_billing

object q0_2 {
    @JvmStatic fun h(tag: String, message: String, t: Throwable) {}
    @JvmStatic fun g(tag: String, message: String) {}
    @JvmStatic fun a(bundle: android.os.Bundle, tag: String): Int = bundle.getInt("RESPONSE_CODE", 6)
    @JvmStatic fun e(bundle: android.os.Bundle, tag: String): String = bundle.getString("DEBUG_MESSAGE") ?: ""
}
