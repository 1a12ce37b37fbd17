/*
 * Forwards host and request to P0_2.a; the Nothing return type means this call never completes
 * normally.
 */
package app.runtime

import G0.P0_2

import J.e_2
import J.w_2

internal suspend fun fetchCoroutine(host: w_2, request: e_2): Nothing {
    P0_2.a(host, request)
}
