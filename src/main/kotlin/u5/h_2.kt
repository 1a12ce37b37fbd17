// Joins the obfuscated name of a one-argument function type.
package u5

typealias h_2 = (Any?) -> Any?
