/*
 * Gives Compose's focus manager the name FocusManager in this package.
 */
package l0

typealias FocusManager = androidx.compose.ui.focus.FocusManager
