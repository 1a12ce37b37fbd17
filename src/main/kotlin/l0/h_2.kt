/*
 * Gives Compose's focus manager a second name, h_2, here.
 */
package l0

typealias h_2 = androidx.compose.ui.focus.FocusManager
