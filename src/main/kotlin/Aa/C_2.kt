/*
 * Gives kotlinx.coroutines' CoroutineScope a second name in this package.
 */
package Aa

import kotlinx.coroutines.CoroutineScope

typealias C_2 = CoroutineScope
