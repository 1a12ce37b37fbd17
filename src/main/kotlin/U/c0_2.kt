/*
 * Compose's CompositionLocalMap, the type that Composer.m returns in this package.
 */
package U

typealias c0_2 = androidx.compose.runtime.CompositionLocalMap
