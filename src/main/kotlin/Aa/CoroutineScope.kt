/*
 * Lets this package refer to kotlinx.coroutines' CoroutineScope by its plain name.
 */
package Aa

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
