/*
 * Gives Compose graphics' Outline the same name in this package.
 */
package n0

typealias Outline = androidx.compose.ui.graphics.Outline
