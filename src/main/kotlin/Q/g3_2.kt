// Joins the obfuscated name of material3's Typography.
package Q

typealias g3_2 = androidx.compose.material3.Typography
