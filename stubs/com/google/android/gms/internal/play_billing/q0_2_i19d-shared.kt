// Stand-in members of the Play Billing logger (not served) for SharedHelpers' uncalled bundle parser (`import ...play_billing.*`):
// g logs nothing, a and e read the response code and debug message from a bundle.
package com.google.android.gms.internal.play_billing

import android.os.Bundle

@Suppress("UNUSED_PARAMETER")
fun q0_2.g(tag: String, message: String) {}

@Suppress("UNUSED_PARAMETER")
fun q0_2.a(bundle: Bundle, tag: String): Int = bundle.getInt("RESPONSE_CODE", 6)

@Suppress("UNUSED_PARAMETER")
fun q0_2.e(bundle: Bundle, tag: String): String = bundle.getString("DEBUG_MESSAGE") ?: ""
