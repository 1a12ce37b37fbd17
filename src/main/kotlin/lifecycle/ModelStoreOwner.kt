// Joins the name of a view-model store owner to lifecycle's ViewModelStoreOwner.
package lifecycle

typealias ModelStoreOwner = androidx.lifecycle.ViewModelStoreOwner
