// Joins the obfuscated name of lifecycle's HasDefaultViewModelProviderFactory.
package V1

typealias i_2 = androidx.lifecycle.HasDefaultViewModelProviderFactory
