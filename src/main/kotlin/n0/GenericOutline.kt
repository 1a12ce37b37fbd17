/*
 * Gives Compose's generic, path-based outline a short name here.
 */
package n0

typealias GenericOutline = androidx.compose.ui.graphics.Outline.Generic
