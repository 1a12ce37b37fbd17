// Joins the obfuscated name of kotlinx.coroutines' scope coroutine (internal there) to the public CoroutineScope it is.
package Fa

typealias o_2 = kotlinx.coroutines.CoroutineScope
