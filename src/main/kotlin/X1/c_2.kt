// Joins the obfuscated name of lifecycle's CreationExtras.
package X1

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
