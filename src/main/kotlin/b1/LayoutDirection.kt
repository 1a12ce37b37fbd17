/*
 * Lets code in package b1 use Compose's LayoutDirection type by this short name.
 */
package b1

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
