/*
 * Names kotlinx.coroutines' CancellableContinuation, keeping its type parameter T.
 */
package Aa

typealias m_2<T> = kotlinx.coroutines.CancellableContinuation<T>
