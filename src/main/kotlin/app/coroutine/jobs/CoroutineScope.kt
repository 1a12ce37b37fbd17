/*
 * Lets this package name kotlinx.coroutines' CoroutineScope without importing it.
 */
package app.coroutine.jobs

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
