// Joins the obfuscated name of lifecycle's ViewModelStoreOwner to the real interface.
package V1

import androidx.lifecycle.ViewModelStoreOwner

typealias S_2 = ViewModelStoreOwner
