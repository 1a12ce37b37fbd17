/*
 * Lets code in package b1 use Compose's Density type by this short name.
 */
package b1

typealias Density = androidx.compose.ui.unit.Density
