// Joins the name of lifecycle-viewmodel-compose's LocalViewModelStoreOwner: provideOwner gives the owner to content.
package viewmodellocal

import androidx.compose.runtime.ProvidedValue
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object OwnerLocals {
    @JvmField
    val localOwner = LocalViewModelStoreOwner

    @JvmStatic
    fun provideOwner(owner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> = LocalViewModelStoreOwner provides owner
}
