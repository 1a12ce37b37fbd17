// Joins the obfuscated name of Compose text's FontWeight.
package T0

typealias z_2 = androidx.compose.ui.text.font.FontWeight
