/*
 * Read-only Compose State of any value, under a short name.
 */
package U

typealias M0_2 = androidx.compose.runtime.State<Any?>
